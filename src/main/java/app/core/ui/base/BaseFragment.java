package app.core.ui.base;

/** Base of the fragments of the call screen (a BaseActivity2 places them). */
public class BaseFragment extends app.ui.common.base.BaseFragment {
}
