/*
 * Binds the member list presenter to GroupUserListApi as its model and GroupUserListView as its
 * view.
 */
package app.group.member.list2;

import app.base.mvp.BasePresenter;

public abstract class GroupUserListBasePresenter extends BasePresenter<GroupUserListApi, GroupUserListView> {


    public GroupUserListBasePresenter(GroupUserListApi api, GroupUserListView view) {
        super(api, view);
    }
}
