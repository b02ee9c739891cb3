package app.base.ui;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import app.ui.common.base.BaseFragment;

/**
 * Base of the app's plain screens.
 */
public class BaseActivity2 extends BaseActivity {

    public Activity getActivity() {
        return this;
    }

    public BaseActivity2 getSelf() {
        return this;
    }

    public FragmentManager obtainFragmentManager() {
        return getSupportFragmentManager();
    }

    /** Shows the fragment in the container it was given. */
    public <F extends BaseFragment> F addFragment(F fragment) {
        // commitNow finishes before returning, so the fragment is added here; it throws once the
        // state is saved, unlike the AllowingStateLoss calls below.
        getSupportFragmentManager().beginTransaction().add(fragment.getContainerId(), fragment).commitNow();
        return fragment;
    }

    /** Shows the fragment in the container it was given. */
    public void loadFragment(BaseFragment fragment) {
        getSupportFragmentManager().beginTransaction().add(fragment.getContainerId(), fragment).commitNow();
    }

    /** Adds the fragment to its container, hidden; showFragment makes it visible. */
    public <F extends BaseFragment> F attachFragment(F fragment) {
        // Added and hidden in one transaction, so the fragment never appears before showFragment.
        obtainFragmentManager().beginTransaction().add(fragment.getContainerId(), fragment).hide(fragment)
                .commitNowAllowingStateLoss();
        return fragment;
    }

    /** Shows the fragment, adding it to its container first when it is not added yet. */
    public void showFragment(BaseFragment fragment) {
        // Adding an already added fragment throws, so an added one is only shown.
        if (fragment.isAdded()) {
            obtainFragmentManager().beginTransaction().show(fragment).commitNowAllowingStateLoss();
        } else {
            // A newly added fragment is visible, so adding is enough to show it.
            obtainFragmentManager().beginTransaction().add(fragment.getContainerId(), fragment).commitNowAllowingStateLoss();
        }
    }

    public void hideFragment(BaseFragment fragment) {
        // The state-loss commit lets this run after onSaveInstanceState, but the change may be
        // lost when the screen is restored.
        obtainFragmentManager().beginTransaction().hide(fragment).commitNowAllowingStateLoss();
    }

    public void removeFragment(BaseFragment fragment) {
        obtainFragmentManager().beginTransaction().remove(fragment).commitNowAllowingStateLoss();
    }

    public void setStatusBarColor(int color) {
        getWindow().setStatusBarColor(color);
    }

    public void setContentBackgroundColor(int color) {
        findViewById(android.R.id.content).setBackgroundColor(color);
    }

    /** Pushes the view below the status bar, for screens drawn under it. */
    public void addMarginTopEqualStatusBarHeight(android.view.View view) {
        // The id is 0 when the platform has no such dimen; then the view is left unchanged.
        int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        android.view.ViewGroup.LayoutParams params = view.getLayoutParams();
        // Only margin layout params carry a top margin; other params are left as they are.
        if (resId > 0 && params instanceof android.view.ViewGroup.MarginLayoutParams) {
            ((android.view.ViewGroup.MarginLayoutParams) params).topMargin = getResources().getDimensionPixelSize(resId);
            // Setting the params again makes the new margin take effect on the next layout.
            view.setLayoutParams(params);
        }
    }
}
