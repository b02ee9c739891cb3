/*
 * A sliding panel that lays out a list of actions across ViewPager pages, with a dot row marking
 * the current page. setActions drives it: setupPager attaches an ActionPagerAdapter and draws the
 * dots for page 0, and a page-change listener redraws them on each swipe. updateLayout then shows
 * the dot row and sizes the pager height from the action count. The panel starts hidden, so
 * callers must make it visible themselves.
 */
package com.base.chat.feature.session.common.action;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.G0kCu.qUvcv.R;

import app.session.action.ActionPagerAdapter;
import app.session.action.base.BaseAction;

import java.util.ArrayList;
import java.util.List;

public class ActionsPanel extends LinearLayout {

    public ViewPager pager;
    public ViewGroup pageIndicator;

    public ActionsPanel(Context context) {
        this(context, null);
    }

    public ActionsPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here: the layout is inflated into this view, its children are bound,
     * and the panel starts GONE.
     */
    public ActionsPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.message_activity_actions_layout, this);
        bindViews();
        setVisibility(View.GONE);
    }

    public final void bindViews() {
        pager = (ViewPager) findViewById(R.id.viewPager);
        pageIndicator = (ViewGroup) findViewById(R.id.actions_page_indicator);
    }

    public void setActions(List<BaseAction> actions) {
        // A null list is treated as empty, so the pager and layout steps always get a list.
        if (actions == null) {
            actions = new ArrayList<>();
        }
        setupPager(actions);
        updateLayout(actions);
    }

    public final void setupPager(List<BaseAction> actions) {
        final ActionPagerAdapter adapter = new ActionPagerAdapter(actions);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The page count is read from the adapter at swipe time, so the dots follow the
                // adapter's own paging.
                updateIndicator(pageIndicator, adapter.getCount(), position);
            }
        });
        pager.setAdapter(adapter);
        updateIndicator(pageIndicator, adapter.getCount(), 0);
    }

    public final void updateLayout(List<BaseAction> actions) {
        // Dots appear only above 8 actions; at exactly 8 they stay hidden.
        final boolean multiPage = actions.size() > 8;
        pageIndicator.setVisibility(multiPage ? VISIBLE : View.GONE);
        // Above 4 actions the pager gets the full panel height, otherwise half of it; 6 actions
        // get the full height, 3 get half.
        final int height = (actions.size() > 4) ? pager.getResources().getDimensionPixelOffset(R.dimen.function_panel_height) :
                pager.getResources().getDimensionPixelOffset(R.dimen.function_panel_height) / 2;
        // The resize is posted so it runs on the UI thread after the current layout work, when the
        // pager's layout params are in place.
        pager.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams params = pager.getLayoutParams();
                params.height = height;
                pager.setLayoutParams(params);
            }
        });
    }

    public final void updateIndicator(ViewGroup pageIndicator, int pageSize, int selectPosition) {
        // With zero or one page, the old dots are cleared and no new ones are drawn.
        if (pageSize <= 1) {
            pageIndicator.removeAllViews();
            return;
        }
        pageIndicator.removeAllViews();
        for (int i = 0; i < pageSize; ++i) {
            ImageView pageIndicatorView = new ImageView(pageIndicator.getContext());
            if (i == selectPosition) {
                pageIndicatorView.setBackgroundResource(R.drawable.moon_page_selected);
            } else {
                pageIndicatorView.setBackgroundResource(R.drawable.moon_page_unselected);
            }
            pageIndicator.addView(pageIndicatorView);
        }
    }
}
