/*
 * Abstract presenter that ties a GroupListModel to a GroupListView by passing both to
 * BasePresenter.
 */
package app.group.select.presenter;

import app.base.mvp.BasePresenter;

public abstract class GroupListPresenter extends BasePresenter<GroupListModel, GroupListView> {
    public GroupListPresenter(GroupListModel model, GroupListView view) {
        super(model, view);
    }
}
