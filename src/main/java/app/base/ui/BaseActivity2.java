package app.base.ui;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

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
    public void addFragment(app.ui.common.base.BaseFragment fragment) {
        getSupportFragmentManager().beginTransaction().add(fragment.getContainerId(), fragment).commitNow();
    }

    public void showFragment(app.ui.common.base.BaseFragment fragment) {
        addFragment(fragment);
    }

    /** Shows the fragment in the container it was given. */
    public void loadFragment(lib.base.ui.BaseFragment fragment) {
        getSupportFragmentManager().beginTransaction().add(fragment.getContainerId(), fragment).commitNow();
    }
}
