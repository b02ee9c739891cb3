/*
 * Inflates the layout named by getLayoutId through data binding, keeps the binding in a public
 * field with this fragment as its lifecycle owner, and returns the binding's root as the
 * fragment's view. After the view is created it applies getStatusBarColor to the host window when
 * a colour is given. The status-bar getters default to null and chain: isStatusBarDarkFont follows
 * isStatusBarLight, and getStatusBarView follows getToolbarView.
 */
package app.base.framework.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.common.base.BaseFragment;

/**
 * Fragment whose view is the bound layout named by getLayoutId; subclasses may colour the status
 * bar.
 */
public abstract class BaseBindingFragment<B extends ViewDataBinding> extends BaseFragment {
    public B binding;

    public abstract int getLayoutId();

    public Integer getStatusBarColor() {
        return null;
    }

    public Boolean isStatusBarLight() {
        return null;
    }

    public Boolean isStatusBarDarkFont() {
        return isStatusBarLight();
    }

    public View getToolbarView() {
        return null;
    }

    public View getStatusBarView() {
        return getToolbarView();
    }

    /**
     * requireActivity throws when the fragment is not attached, unlike the null check in finish.
     */
    public Activity getHostActivity() {
        return requireActivity();
    }

    public Context getHostContext() {
        return requireContext();
    }

    /** Closes the screen that hosts this fragment. */
    public void finish() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // LiveData used in the layout is observed for this fragment's lifecycle.
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Integer color = getStatusBarColor();
        // A null colour leaves the window's current status bar colour untouched.
        if (color != null) {
            requireActivity().getWindow().setStatusBarColor(color);
        }
    }
}
