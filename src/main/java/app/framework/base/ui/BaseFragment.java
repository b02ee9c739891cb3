package app.framework.base.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/** Base of the pages that switch their content between layouts (loading, error, empty, result). */
public class BaseFragment extends app.ui.common.base.BaseFragment {

    /** Puts the layout in place of what the page's root view holds now. */
    public void showLayout(int layoutId) {
        ViewGroup root = (ViewGroup) getView();
        if (root == null) {
            return;
        }
        root.removeAllViews();
        LayoutInflater.from(root.getContext()).inflate(layoutId, root, true);
    }
}
