/*
 * Keeps badge counts and tips in arrays indexed by page, and rebuilds every tab view from the
 * pager's adapter each time one of them changes. setViewPager hooks page selection to that
 * rebuild, so the selected tab's colour follows the pager. A tab tap goes through onTap, which
 * tells a click from a double tap and then switches the page.
 */
package com.base.chat.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Row of tabs under a ViewPager, one per page title, each with an unread badge and a tip.
 */
public class PagerSlidingTabStrip extends LinearLayout {

    public interface OnTabClickListener {
        void onTabClick(int position);
    }

    public interface OnTabDoubleTapListener {
        void onTabDoubleTap(int position);
    }

    private static final long DOUBLE_TAP_MS = 300;

    private ViewPager pager;
    private OnTabClickListener clickListener;
    private OnTabDoubleTapListener doubleTapListener;
    /**
     * Slots for page indexes 0 to 15; values set before the pager is attached are kept and shown
     * at the first rebuild.
     */
    private final int[] badges = new int[16];
    private final String[] tips = new String[16];
    /**
     * Time and page of the last tap, updated on every tap, so a third quick tap on the same tab
     * also counts as a double tap.
     */
    private long lastTapTime;
    private int lastTapPosition = -1;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                refresh();
            }
        });
        refresh();
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        this.clickListener = listener;
    }

    public void setOnTabDoubleTapListener(OnTabDoubleTapListener listener) {
        this.doubleTapListener = listener;
    }

    public void setTabBadge(int index, int number) {
        badges[index] = number;
        refresh();
    }

    public void setTabTip(int index, String text) {
        tips[index] = text;
        refresh();
    }

    private void onTap(int position) {
        long now = System.currentTimeMillis();
        // A second tap on the same tab within 300 ms goes to the double-tap listener instead of
        // the click listener; the first tap has already been reported as a click. With no
        // double-tap listener every tap is a click.
        if (position == lastTapPosition && now - lastTapTime < DOUBLE_TAP_MS && doubleTapListener != null) {
            doubleTapListener.onTabDoubleTap(position);
        } else if (clickListener != null) {
            clickListener.onTabClick(position);
        }
        lastTapTime = now;
        lastTapPosition = position;
        // No smooth scroll; if the page actually changes, onPageSelected triggers a rebuild.
        pager.setCurrentItem(position, false);
    }

    private void refresh() {
        PagerAdapter adapter = pager == null ? null : pager.getAdapter();
        if (adapter == null) {
            return;
        }
        // Old tab views are dropped and made anew, so no state lives in them.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            StringBuilder label = new StringBuilder(String.valueOf(adapter.getPageTitle(i)));
            if (badges[i] > 0) {
                // Counts above 99 are capped: title Chats with badge 120 and tip new reads Chats
                // (99+) •new.
                label.append(" (").append(badges[i] > 99 ? "99+" : String.valueOf(badges[i])).append(')');
            }
            if (tips[i] != null) {
                label.append(" •").append(tips[i]);
            }
            TextView tab = new TextView(getContext());
            tab.setText(label);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 24, 0, 24);
            tab.setTextColor(i == pager.getCurrentItem() ? Color.rgb(0, 122, 255) : Color.DKGRAY);
            final int position = i;
            tab.setOnClickListener(v -> onTap(position));
            // Zero width with weight 1 gives every tab an equal share of the row.
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
