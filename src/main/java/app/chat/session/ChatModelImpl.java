/*
 * Implements the chat model in two styles. activateChat sends an HTTP request and relays its
 * result straight to the caller. getChatItemInfo and getFriendOnline instead store the callback
 * and id in fields, then send a socket request. Replies come back later as event-bus events on the
 * main thread, and each subscriber method delivers a reply only when its chatlinkid equals the
 * stored id. Both socket lookups share the single chatLinkId field, so the most recent lookup
 * decides which replies of either kind are accepted.
 */
package app.chat.session;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.request.ActChatReq;
import com.oblaria.httpclient.model.response.ActChatResp;
import com.oblaria.imclient.model.body.wx.WxChatItemInfoReq;
import com.oblaria.imclient.model.body.wx.WxChatItemInfoResp;
import com.oblaria.imclient.model.body.wx.WxFriendOnlineReq;
import com.oblaria.imclient.model.body.wx.WxFriendOnlineResp;

import app.http.callback.EmptyResultCallback;
import im.socket.AppHub;
import im.socket.packet.ImRequest;
import im.socket.packet.ImRequestFactory;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatModelImpl extends ChatModel {

    /**
     * Replaced by each getChatItemInfo call, so only the latest caller hears of later replies.
     */
    public Callback<WxChatItemInfoResp> chatItemCallback;
    public Callback<WxFriendOnlineResp> friendOnlineCallback;
    /**
     * Id of the most recent socket lookup; replies carrying any other id are dropped.
     */
    public String chatLinkId;

    public ChatModelImpl() {
        super(true);
    }

    @Override
    public void clear() {
        super.clear();
        // Once chatLinkId is null, equals in both handlers returns false for every reply, so
        // nothing is delivered until a new lookup sets an id.
        chatItemCallback = null;
        chatLinkId = null;
    }

    @Override
    public void activateChat(String chatLinkId, final Callback<ActChatResp> callback) {

        BaseReq<ActChatResp> closeRequest = ActChatReq.create(chatLinkId);
        closeRequest.setTag(this);
        // Only relays onError and onSuccess; the callback is invoked without a null check, so
        // callers must pass one.
        closeRequest.enqueue(new EmptyResultCallback<ActChatResp>() {
            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }

            @Override
            public void onSuccess(ActChatResp actChatResp) {
                callback.onSuccess(actChatResp);
            }
        });

    }

    @Override
    public void getChatItemInfo(String chatLinkId, Callback<WxChatItemInfoResp> callback) {
        // A null id sends nothing and never calls back.
        if(chatLinkId == null) {
            return;
        }
        // The id and callback are stored before sending so the handler can match the reply when it
        // arrives.
        this.chatLinkId = chatLinkId;
        this.chatItemCallback = callback;
        ImRequest request = ImRequestFactory.create(new WxChatItemInfoReq(chatLinkId));
        AppHub.getClient().send(request);
    }

    @Override
    public void getFriendOnline(String chatLinkId, Callback<WxFriendOnlineResp> callback) {
        if(chatLinkId == null) {
            return;
        }
        this.chatLinkId = chatLinkId;
        this.friendOnlineCallback = callback;
        AppHub.getClient().send(ImRequestFactory.create(new WxFriendOnlineReq(chatLinkId)));

    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxChatItemInfoResp(WxChatItemInfoResp resp){
        // Example: after getChatItemInfo("A") then getFriendOnline("B"), a chat item reply for "A"
        // is dropped here because chatLinkId is now "B". resp.chatlinkid is dereferenced, so it
        // must be non-null.
        if(!resp.chatlinkid.equals(this.chatLinkId)){
            return;
        }
        // The callback is kept after delivery, so any later reply with the same id reaches it
        // again.
        if(chatItemCallback != null) {
            chatItemCallback.onSuccess(resp);
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxFriendOnlineResp(WxFriendOnlineResp resp){
        // Same id filter as onWxChatItemInfoResp, sharing the one stored chatLinkId.
        if(!resp.chatlinkid.equals(this.chatLinkId)){
            return;
        }
        if(friendOnlineCallback != null) {
            friendOnlineCallback.onSuccess(resp);
        }
    }
}
