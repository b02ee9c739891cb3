/*
 * Binds the group info presenter to GroupInfoApi as its model and GroupInfoView as its view.
 */
package app.group.info;

import app.base.mvp.BasePresenter;

public abstract class GroupInfoBasePresenter extends BasePresenter<GroupInfoApi, GroupInfoView> {


    public GroupInfoBasePresenter(GroupInfoApi api, GroupInfoView view, boolean isTestUrl) {
        super(api, view, isTestUrl);
    }
}
