package app.base.ui;

/** Base of the fragments a BaseActivity2 places with addFragment. */
public class BaseFragment extends app.ui.common.base.BaseFragment {

    public <T extends android.view.View> T findViewById(int id) {
        return requireView().findViewById(id);
    }

    public BaseActivity2 getBaseActivity() {
        return (BaseActivity2) getHostActivity();
    }
}
