package app.ui.common.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.base.ui.BaseActivity2;

/**
 * Base of fragments that a BaseActivity places. The host sets the container view id before
 * adding, showing or replacing the fragment.
 */
public class BaseFragment extends Fragment {

    /**
     * Stays 0 until the host sets it. Adding and replacing use it as the container view id.
     */
    public int containerId;

    public void setContainerId(int containerId) {
        this.containerId = containerId;
    }

    public int getContainerId() {
        return containerId;
    }

    /** Hooks up the views' listeners once the view exists; before onActivityCreated. */
    public void initListeners() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so the layout's views exist here.
        initListeners();
    }

    /** A view of this fragment's layout by id; null before onCreateView. */
    public View findView(int id) {
        View root = getView();
        return root == null ? null : root.findViewById(id);
    }

    public View findCachedViewById(int id) {
        return findView(id);
    }

    public <T extends View> T findViewById(int id) {
        // Unlike findView, this throws IllegalStateException when there is no view.
        return requireView().findViewById(id);
    }

    public Activity getHostActivity() {
        // requireActivity throws IllegalStateException when the fragment is not attached.
        return requireActivity();
    }

    public BaseActivity2 getBaseActivity() {
        return (BaseActivity2) getHostActivity();
    }

    /** Puts the layout in place of what the page's root view holds now. */
    public void showLayout(int layoutId) {
        // The root view must be a ViewGroup, or the cast throws.
        ViewGroup root = (ViewGroup) getView();
        if (root == null) {
            return;
        }
        root.removeAllViews();
        LayoutInflater.from(root.getContext()).inflate(layoutId, root, true);
    }

    /** Sizes the view to the status bar, for layouts drawn under it. */
    public void initStatusLayout(View statusLayout) {
        // The lookup returns 0 when the platform has no such dimen, and the height is then left
        // alone.
        int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        ViewGroup.LayoutParams params = statusLayout.getLayoutParams();
        if (resId > 0 && params != null) {
            params.height = getResources().getDimensionPixelSize(resId);
            statusLayout.setLayoutParams(params);
        }
    }

    /** A request answered with an error code; screens that show request errors override it. */
    public void onRequestError(int errorCode) {
    }

    /** A request that got no answer. */
    public void onRequestFailed(int errorCode) {
    }
}
