/*
 * Pushes the chat info that a LoadChatInfoTask stored on its presenter into the view, skipping
 * everything when the view is gone; chat ids are set only for loads that asked for them.
 */
package app.im.ui.chat.session.common.presenter;

public class ApplyChatInfoTask implements Runnable {

    public final LoadChatInfoTask task;

    public ApplyChatInfoTask(LoadChatInfoTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (this.task.owner.getView() != null) {
            ChatSessionPresenterImpl owner = this.task.owner;
            String bizId = owner.chatItemInfo.data.bizid;
            if (this.task.withChatIds) {
                owner.getView().setChatIds(this.task.chatLinkId, bizId);
            }
            owner.getView().setBizId(bizId);
            owner.getView().setChatItemInfo(owner.chatItemInfo);
        }
    }
}
