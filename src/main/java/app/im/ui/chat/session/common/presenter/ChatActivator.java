/*
 * Activates a chat session over HTTP and relays chat info pushes from the event bus for the chat
 * it tracks. activateChat forwards the request's error or success straight to the caller's
 * callback, while onWxChatItemInfoResp passes matching info to infoCallback; destroy clears both
 * of these fields.
 */
package app.im.ui.chat.session.common.presenter;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.request.ActChatReq;
import com.oblaria.httpclient.model.response.ActChatResp;
import com.oblaria.imclient.model.body.wx.WxChatItemInfoResp;

import app.http.callback.EmptyResultCallback;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class ChatActivator extends ChatActivatorBase {

    public String chatLinkId;

    public Callback<WxChatItemInfoResp> infoCallback;

    public ChatActivator() {
        super(true);
    }

    @Override
    public void destroy() {
        super.destroy();
        // Cleared after the base teardown, so a later bus event finds no callback to call.
        this.infoCallback = null;
        this.chatLinkId = null;
    }

    /**
     * 激活当前聊天会话
     * @param chatLinkId 会话id
     * @param callback 是否激活对应回调
     */
    @Override
    public void activateChat(String chatLinkId, Callback<ActChatResp> callback) {
        BaseReq req = ActChatReq.create(chatLinkId);
        req.setTag(this);
        req.enqueue(new EmptyResultCallback<ActChatResp>() {
            @Override
            public void onError(String cause) {
                callback.onFailure(cause);
            }

            @Override
            public void onSuccess(ActChatResp result) {
                callback.onSuccess(result);
            }
        });
    }

    /**
     * 会话相关信息
     * @param info 相关信息数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxChatItemInfoResp(WxChatItemInfoResp info) {
        // Events for any other chat, or arriving while chatLinkId is null after destroy, are
        // dropped here.
        if (!info.chatlinkid.equals(this.chatLinkId)) {
            return;
        }

        if (this.infoCallback != null) {
            this.infoCallback.onSuccess(info);
        }
    }
}
