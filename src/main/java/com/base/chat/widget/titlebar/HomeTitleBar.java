/*
 * A home-screen title bar that inflates its layout through data binding and routes clicks on its
 * three controls through one onClick: the more icon opens a lazily built menu popup, the search
 * icon starts SearchActivity, and the title text acts as a back control. The title is drawn
 * through SpanUtils, and setTitle stores the plain text in the title field so that setAppendTitle
 * can later rebuild it with a bracketed suffix. The visibility helpers only toggle the bound views
 * and can be called in any order after construction.
 */
package com.base.chat.widget.titlebar;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.chat.client.R;
import com.blankj.utilcode.util.SpanUtils;

import app.binding.SearchTitleBaseBinding;
import app.home.popup.HomeMenuPopup;
import app.download.DensityUtils;
import com.base.chat.feature.search.curr.SearchActivity;

/**
 * <pre>
 *     desc   :首页标题栏：更多菜单、搜索按钮、返回按钮
 * </pre>
 */
public class HomeTitleBar extends RelativeLayout implements View.OnClickListener {
    public final SearchTitleBaseBinding binding;
    /**
     * Last text passed to setTitle; stays null until setTitle runs, and setAppendTitle depends on
     * it.
     */
    public String title;

    /** 更多菜单弹窗 */
    public HomeMenuPopup presenter;

    public HomeTitleBar(Context context) {
        this(context, null);
    }

    public HomeTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Attaching to this view with attachToRoot true places the inflated layout inside the bar,
        // so the binding's views are live before the listeners below are set.
        binding = DataBindingUtil.inflate(inflater, R.layout.tmd_home_title_bar, this, true);

        binding.searchIcon.setOnClickListener(this);
        binding.moreIcon.setOnClickListener(this);

        /*
         * 点击返回
         */
        binding.titleText.setOnClickListener(this);
    }

    public void setTitle(int resId) {
        setTitle(getResources().getString(resId));
    }

    public void setTitle(String text) {
        if (binding == null) {
            return;
        }
        title = text;
        // Each SpanUtils.with call starts a new span on the label, and create() replaces the
        // label's whole text, so repeated calls do not stack titles.
        SpanUtils span = SpanUtils.with(binding.titleLabel);
        span.append(text);
        span.setFontSize((int) getResources().getDimension(R.dimen.sp_16));
        span.create();
    }

    /**
     * Does nothing until setTitle has stored a title. A null text restores the bare title.
     * Otherwise it appends a bracketed suffix, so a title "Chats" with text "3" shows "Chats(3)",
     * with the brackets at sp_15 and the "3" at sp_17 beside the sp_16 title.
     */
    public void setAppendTitle(String text) {
        if (binding == null) {
            return;
        }
        if (title == null) {
            return;
        }
        if (text == null) {
            SpanUtils span = SpanUtils.with(binding.titleLabel);
            span.append(title);
            span.setFontSize((int) getResources().getDimension(R.dimen.sp_16));
            span.create();
        } else {
            SpanUtils span = SpanUtils.with(binding.titleLabel);
            span.append(title);
            span.setFontSize((int) getResources().getDimension(R.dimen.sp_16));
            span.append("(");
            span.setFontSize((int) getResources().getDimension(R.dimen.sp_15));
            span.setVerticalAlign(2);
            span.append(text);
            span.setFontSize((int) getResources().getDimension(R.dimen.sp_17));
            span.setVerticalAlign(2);
            span.append(")");
            span.setFontSize((int) getResources().getDimension(R.dimen.sp_15));
            span.setVerticalAlign(2);
            span.create();
        }
    }

    public void hideSearchButton() {
        binding.searchIcon.setVisibility(View.GONE);
    }

    public void hideMoreButton() {
        binding.moreIcon.setVisibility(View.GONE);
    }

    public void showBackButton() {
        // The title text is the view wired to go back in onClick, so making it visible enables
        // back navigation; the search icon is hidden at the same time.
        binding.titleText.setVisibility(View.VISIBLE);
        binding.searchIcon.setVisibility(View.GONE);
    }

    public void showSearchButton() {
        binding.searchIcon.setVisibility(View.VISIBLE);
        // New params replace any constraints set in the layout, so the icon is re-anchored here:
        // just left of iv_more, vertically centred in clRoot, with a 15dp right gap.
        ConstraintLayout.LayoutParams marginLayoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        marginLayoutParams.endToStart = R.id.iv_more;
        marginLayoutParams.topToTop = R.id.clRoot;
        marginLayoutParams.bottomToBottom = R.id.clRoot;
        marginLayoutParams.rightMargin = DensityUtils.dp2px(15.0F);
        binding.searchIcon.setLayoutParams(marginLayoutParams);
    }

    @Override
    public void onClick(View view) {
        // Clicks are matched by view identity against the bound views; any other view is ignored.
        if (view == binding.moreIcon) {
            showPopup(view);
        } else if (view == binding.searchIcon) {
            SearchActivity.start(view.getContext());
        } else if (view == binding.titleText) {
            Context context = getContext();
            // Back is only sent when the bar sits directly in an Activity context; a wrapped
            // context does nothing.
            if (context instanceof Activity) {
                ((Activity) context).onBackPressed();
            }
        }

    }

    /**
     * The popup keeps the anchor from its first creation, so later calls with a different anchor
     * still show it at the original one.
     */
    public final void showPopup(View anchorView) {
        if (presenter == null) {
            presenter = new HomeMenuPopup(anchorView);
        }
        presenter.show();
    }

}
