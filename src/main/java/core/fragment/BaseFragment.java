package core.fragment;

/** Base of the fragments a BaseActivity2 places in a container (search's tab pager). */
public class BaseFragment extends app.ui.common.base.BaseFragment {
}
