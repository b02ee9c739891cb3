/*
 * Defines the session lifecycle a chat screen drives: activate a chat on the server, open it,
 * refresh it and release it, with the loaded chat info kept in chatItemInfo for the view.
 */
package app.im.ui.chat.session.common.presenter;

import com.oblaria.imclient.model.body.wx.WxChatItemInfoResp;

import app.base.mvp.BasePresenter;

public abstract class ChatSessionPresenter extends BasePresenter<ChatActivatorBase, ChatSessionView> {

    /**
     * 会话相关信息
     */
    public WxChatItemInfoResp chatItemInfo;

    public ChatSessionPresenter(ChatActivatorBase activator, ChatSessionView view, boolean sticky) {
        super(activator, view, sticky);
    }

    public abstract void activateSession(String chatLinkId);

    public abstract void openChat(String chatLinkId);

    public abstract void refreshChat();

    public abstract void releaseChat();
}
