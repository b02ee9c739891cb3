/*
 * View contract of the group card screen: it must display the group picker fragment it is given.
 */
package app.group.card.presenter;

import app.base.mvp.BaseView;
import app.group.select.fragment.SelectGroupFragment;

public interface GroupView extends BaseView {
    void showFragment(SelectGroupFragment fragment);
}
