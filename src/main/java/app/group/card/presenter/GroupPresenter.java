/*
 * Abstract presenter that always pairs its view with a newly built GroupModel.
 */
package app.group.card.presenter;

import app.base.mvp.BasePresenter;

public abstract class GroupPresenter extends BasePresenter<GroupModel, GroupView> {

    public GroupPresenter(GroupView view) {
        super(new GroupModel(), view);
    }

}
