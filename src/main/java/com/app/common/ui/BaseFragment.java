package com.app.common.ui;

/** Base of the fragments a BaseActivity2 places with showFragment. */
public class BaseFragment extends app.ui.common.base.BaseFragment {
}
