/*
 * Declares the chat session model: three asynchronous requests, each keyed by a chat link id. Each
 * reports its result through a Callback type inherited from AsyncPresenter, and the subscribe flag
 * is passed to it unchanged.
 */
package app.chat.session;

import com.oblaria.httpclient.model.response.ActChatResp;
import com.oblaria.imclient.model.body.wx.WxChatItemInfoResp;
import com.oblaria.imclient.model.body.wx.WxFriendOnlineResp;

import app.base.mvp.AsyncPresenter;

public abstract class ChatModel extends AsyncPresenter {
    public ChatModel(boolean subscribeEvent) {
        super(subscribeEvent);
    }

    public abstract void activateChat(String chatLinkId, Callback<ActChatResp> callback);

    public abstract void getChatItemInfo(String chatLinkId, Callback<WxChatItemInfoResp> callback);

    public abstract void getFriendOnline(String chatLinkId, Callback<WxFriendOnlineResp> callback);
}
