/*
 * Fixes the presenter's model type to GroupApi and its view to GroupView.
 */
package app.group.info.mvp;

import app.base.mvp.BasePresenter;

public abstract class GroupBasePresenter extends BasePresenter<GroupApi, GroupView>{
    public GroupBasePresenter(GroupApi groupApi,GroupView view) {
        super(groupApi,view);
    }
}
