package app.base.ui;

/** Base of the fragments a BaseActivity2 places with addFragment. */
public class BaseFragment extends app.ui.common.base.BaseFragment {

    public BaseActivity2 getBaseActivity() {
        return (BaseActivity2) getHostActivity();
    }
}
