package lib.base.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

/** Base of the fragments a host activity places in a container of its own choosing. */
public class BaseFragment extends Fragment {

    private int containerId;

    public void setContainerId(int containerId) {
        this.containerId = containerId;
    }

    public int getContainerId() {
        return containerId;
    }

    public View findCachedViewById(int id) {
        View root = getView();
        return root == null ? null : root.findViewById(id);
    }
}
