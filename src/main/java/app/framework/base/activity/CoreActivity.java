package app.framework.base.activity;

import app.base.ui.BaseActivity2;

/** Base of the screens that host a fragment of their own. */
public class CoreActivity extends BaseActivity2 {
}
