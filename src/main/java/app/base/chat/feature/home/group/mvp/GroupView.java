/*
 * Adds access to the host activity, which list clicks use to start sessions.
 */
package app.base.chat.feature.home.group.mvp;

import app.base.mvp.BaseView;
import app.base.ui.BaseActivity2;

public interface GroupView extends BaseView {
    BaseActivity2 getBaseActivity();
}
