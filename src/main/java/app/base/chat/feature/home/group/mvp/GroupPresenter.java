/*
 * Binds every group presenter to a new GroupListModelImpl and its view.
 */
package app.base.chat.feature.home.group.mvp;

import app.base.mvp.BasePresenter;

public abstract class GroupPresenter extends BasePresenter<GroupListModel, GroupView> {
    public GroupPresenter(GroupView view) {
        super(new GroupListModelImpl(), view, true);
    }
}
