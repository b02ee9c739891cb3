package app.ui.common.base;

import androidx.fragment.app.Fragment;

/**
 * Base of fragments that a BaseActivity places. The host sets the container view id before
 * adding, showing or replacing the fragment.
 */
public class BaseFragment extends Fragment {

    public int containerId;

    public void setContainerId(int containerId) {
        this.containerId = containerId;
    }

    public int getContainerId() {
        return containerId;
    }
}
