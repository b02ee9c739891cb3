package app.ui.common.base;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

/**
 * Base of screens whose content is a data-binding layout. onCreate inflates getLayoutId() and
 * keeps the binding; the fragment helpers place BaseFragments in their container ids.
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity {

    public B binding;

    public abstract int getLayoutId();

    /** Status bar colour; null keeps the theme's, -1 asks for a transparent bar. */
    public Integer getStatusBarColor() {
        return null;
    }

    /** Options menu resource; null or -1 means no menu. */
    public Integer getMenuId() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayoutId());
    }

    public Activity getActivity() {
        return this;
    }

    public FragmentManager obtainFragmentManager() {
        return getSupportFragmentManager();
    }

    /** Adds the fragment to its container, hidden; showFragment makes it visible. */
    public <T extends BaseFragment> T addFragment(T fragment) {
        obtainFragmentManager().beginTransaction()
                .add(fragment.getContainerId(), fragment)
                .hide(fragment)
                .commitNowAllowingStateLoss();
        return fragment;
    }

    /** Shows the fragment, adding it to its container first when it is not added yet. */
    public void showFragment(BaseFragment fragment) {
        if (fragment == null) {
            return;
        }
        if (fragment.isAdded()) {
            obtainFragmentManager().beginTransaction().show(fragment).commitNowAllowingStateLoss();
        } else {
            obtainFragmentManager().beginTransaction()
                    .add(fragment.getContainerId(), fragment)
                    .commitNowAllowingStateLoss();
        }
    }

    public void hideFragment(BaseFragment fragment) {
        if (fragment != null && fragment.isAdded()) {
            obtainFragmentManager().beginTransaction().hide(fragment).commitNowAllowingStateLoss();
        }
    }

    /** Puts the fragment in place of whatever its container holds. */
    public <T extends BaseFragment> void replaceFragment(T fragment) {
        obtainFragmentManager().beginTransaction()
                .replace(fragment.getContainerId(), fragment)
                .commitNowAllowingStateLoss();
    }
}
