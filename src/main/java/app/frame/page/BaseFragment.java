package app.frame.page;

/** Base of the page fragments; the same as app.base.ui.BaseFragment. */
public class BaseFragment extends app.base.ui.BaseFragment {
}
