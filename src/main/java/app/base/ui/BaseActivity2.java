package app.base.ui;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.ui.common.base.BaseFragment;

/**
 * Base of the app's plain screens.
 */
public class BaseActivity2 extends AppCompatActivity {

    public Activity getActivity() {
        return this;
    }

    public BaseActivity2 getSelf() {
        return this;
    }

    public FragmentManager obtainFragmentManager() {
        return getSupportFragmentManager();
    }

    /** Adds the fragment to its container, hidden; showFragment makes it visible. */
    public <F extends BaseFragment> F attachFragment(F fragment) {
        obtainFragmentManager().beginTransaction().add(fragment.getContainerId(), fragment).hide(fragment)
                .commitNowAllowingStateLoss();
        return fragment;
    }

    public void showFragment(BaseFragment fragment) {
        obtainFragmentManager().beginTransaction().show(fragment).commitNowAllowingStateLoss();
    }

    public void removeFragment(BaseFragment fragment) {
        obtainFragmentManager().beginTransaction().remove(fragment).commitNowAllowingStateLoss();
    }
}
