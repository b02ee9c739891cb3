package app.ui.common.base;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.base.ui.BaseActivity2;

/**
 * Base of screens whose content is a data-binding layout. onCreate inflates the layout and keeps
 * its binding, colours the status and navigation bars, then runs the initView/initViews/initData
 * hooks; the fragment helpers place BaseFragments in their container ids.
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends BaseActivity2 {

    public B binding;

    /** The layout to inflate; a screen names it here, in getLayoutResId or in getContentViewId. */
    public int getLayoutId() {
        // The calls fall through getLayoutId, getLayoutResId and getContentViewId in turn, so a
        // screen overrides one of them. Left at 0, no layout is named and onCreate cannot inflate
        // one.
        return getLayoutResId();
    }

    public int getLayoutResId() {
        return getContentViewId();
    }

    public int getContentViewId() {
        return 0;
    }

    /** The status bar's colour, or null to keep the theme's. */
    public Integer getStatusBarColor() {
        return null;
    }

    public Integer getNavigationBarColor() {
        return null;
    }

    /** The view that stands where the status bar is when the bar is transparent. */
    public View getStatusBarView() {
        return null;
    }

    public Boolean isTransparentStatusBar() {
        return false;
    }

    /** Options menu resource; null or -1 means no menu. */
    public Integer getMenuId() {
        return null;
    }

    public View getContentView() {
        // binding is null until onCreate has set it.
        return binding.getRoot();
    }

    public Boolean shouldShowTitleBar() {
        return true;
    }

    /** The text shown while the screen loads. */
    public CharSequence getLoadingText() {
        return null;
    }

    public Activity getHostActivity() {
        return this;
    }

    public View getEmptyView() {
        return null;
    }

    public Boolean isLoadMoreEnabled() {
        return false;
    }

    public Integer getEmptyValue() {
        return -1;
    }

    /** Runs once the binding is set. */
    public void initView() {
    }

    /** Looks up the views, after initView. */
    public void initViews(Bundle savedInstanceState) {
    }

    /** Fills the views, after initViews. */
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is set before the hooks run, so they can use it.
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        Integer statusBar = getStatusBarColor();
        Integer navigationBar = getNavigationBarColor();
        // Bar colours need API 21 or later. Older devices keep the theme's colours.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Boolean.TRUE.equals treats a null answer as false.
            if (Boolean.TRUE.equals(isTransparentStatusBar())) {
                getWindow().setStatusBarColor(Color.TRANSPARENT);
                View view = getStatusBarView();
                // With a transparent bar, the colour goes to the view placed under the bar, and
                // only if both are given.
                if (view != null && statusBar != null) {
                    view.setBackgroundColor(statusBar);
                }
            } else if (statusBar != null) {
                getWindow().setStatusBarColor(statusBar);
            }
            if (navigationBar != null) {
                getWindow().setNavigationBarColor(navigationBar);
            }
        }
        // The hooks run in a fixed order: initView, then initViews, then initData.
        initView();
        initViews(savedInstanceState);
        initData(savedInstanceState);
    }

    /** Adds the fragment to its container, hidden; showFragment makes it visible. */
    @Override
    public <T extends BaseFragment> T addFragment(T fragment) {
        // The commit runs at once and allows state loss. The fragment is in place when this
        // returns, but the change can be lost if state was already saved.
        obtainFragmentManager().beginTransaction()
                .add(fragment.getContainerId(), fragment)
                .hide(fragment)
                .commitNowAllowingStateLoss();
        return fragment;
    }

    /** Shows the fragment, adding it to its container first when it is not added yet. */
    @Override
    public void showFragment(BaseFragment fragment) {
        // A null fragment is ignored.
        if (fragment != null) {
            super.showFragment(fragment);
        }
    }

    @Override
    public void hideFragment(BaseFragment fragment) {
        // Only an added fragment is hidden. Any other is left as it is.
        if (fragment != null && fragment.isAdded()) {
            super.hideFragment(fragment);
        }
    }

    /** Puts the fragment in place of whatever its container holds. */
    public <T extends BaseFragment> void replaceFragment(T fragment) {
        // The fragment's container id must be set before this call.
        obtainFragmentManager().beginTransaction()
                .replace(fragment.getContainerId(), fragment)
                .commitNowAllowingStateLoss();
    }
}
