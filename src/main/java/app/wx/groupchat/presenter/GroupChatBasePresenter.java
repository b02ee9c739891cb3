/*
 * Abstract base that fixes BasePresenter to GroupChatPresenter and GroupChatView, passing
 * presenter, view and event-bus flag straight through.
 */
package app.wx.groupchat.presenter;

import app.base.mvp.BasePresenter;

public abstract class GroupChatBasePresenter extends BasePresenter<GroupChatPresenter, GroupChatView> {

    public GroupChatBasePresenter(GroupChatPresenter presenter, GroupChatView view, boolean eventBusEnable) {
        super(presenter, view, eventBusEnable);
    }

}
