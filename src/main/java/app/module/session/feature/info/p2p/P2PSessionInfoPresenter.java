/*
 * Runs a one-to-one chat's settings screen against the server. loadInfo finds this chat in the
 * chat list by the view's link id and keeps a copy in info, which deleteFriend later needs. The
 * pin and do-not-disturb switches each post one request, and a refused one reloads the list so the
 * view shows the server's state. Clearing history, reporting and deleting the friend post their
 * requests and show the result. Every request is tagged with the model.
 */
package app.module.session.feature.info.p2p;

import android.widget.CompoundButton;

import com.oblaria.httpclient.model.request.ChatListReq;
import com.oblaria.httpclient.model.request.ChatTopReq;
import com.oblaria.httpclient.model.request.ClearMsgReq;
import com.oblaria.httpclient.model.request.ComplainReq;
import com.oblaria.httpclient.model.request.DelFriendReq;
import com.oblaria.httpclient.model.request.MsgFreeFlagReq;
import com.oblaria.httpclient.model.response.ChatListResp;
import com.oblaria.imclient.model.body.wx.WxChatItemInfoResp;

import org.greenrobot.eventbus.EventBus;

import app.base.mvp.AsyncPresenter;
import app.base.mvp.BasePresenter;
import app.base.util.ToastUtils2;
import app.http.callback.ResultCallback;
import app.im.bus.event.CloseChatEvent;

/**
 * The chat's settings as the server's chat list has them: pin (topflag), do-not-disturb with the
 * friend (msgfreeflag), clear the history, delete the friend.
 */
public class P2PSessionInfoPresenter extends BasePresenter<AsyncPresenter, P2PSessionInfoView> {

    /**
     * Null until loadInfo finds the chat. It is filled from the chat list entry, not from a detail
     * request.
     */
    public WxChatItemInfoResp.DataBean info;

    public P2PSessionInfoPresenter(P2PSessionInfoView view) {
        // The anonymous AsyncPresenter serves as the model and as the tag for this presenter's
        // requests.
        super(new AsyncPresenter() {
        }, view);
    }

    /** Finds the chat in the server's list (/chat/list) and shows it. */
    public void loadInfo() {
        ChatListReq req = new ChatListReq();
        req.setTag(getModel());
        req.get(new ResultCallback<ChatListResp>() {
            @Override
            public void onSuccess(ChatListResp chats) {
                // The view may be gone by the time the list arrives.
                if (getView() == null) {
                    return;
                }
                for (ChatListResp.List chat : chats) {
                    // Matches on the view's chat link id and skips entries with a null id. Only
                    // the first match is used.
                    if (chat.id != null && chat.id.equals(getView().getChatLinkId())) {
                        info = new WxChatItemInfoResp.DataBean();
                        info.id = chat.id;
                        info.bizid = chat.bizid;
                        info.name = chat.name;
                        info.avatar = chat.avatar;
                        info.chatmode = chat.chatmode;
                        info.topflag = chat.topflag;
                        info.msgfreeflag = chat.msgfreeflag;
                        getView().showInfo(info);
                        return;
                    }
                }
                // No entry matched, so the view is emptied, while info keeps whatever an earlier
                // load set.
                getView().clearInfo();
            }

            @Override
            public void onError(String errorMessage) {
                ToastUtils2.show(errorMessage);
            }
        });
    }

    public void updateContactSwitch(String bizid, boolean checked, CompoundButton button) {
        // The switch maps to flag 1 for on and 2 for off. The button is not used; a refused change
        // is put right by the reload in send.
        send(new MsgFreeFlagReq(bizid, checked ? "1" : "2"));
    }

    public void updateSessionSwitch(boolean checked, CompoundButton button) {
        // Pins by chat link id, unlike do-not-disturb, which uses the friend's bizid. It uses the
        // same mapping of 1 for on and 2 for off.
        send(new ChatTopReq(getView().getChatLinkId(), checked ? "1" : "2"));
    }

    /** A switch's change; a refused one shows the server's state again. */
    private void send(com.oblaria.httpclient.model.BaseReq<String> req) {
        req.setTag(getModel());
        req.post(new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
            }

            @Override
            public void onError(String errorMessage) {
                ToastUtils2.show(errorMessage);
                // Clearing and then reloading redraws the switches from the server's values, so
                // the refused toggle does not stay on screen.
                if (getView() != null) {
                    getView().clearInfo();
                    loadInfo();
                }
            }
        });
    }

    public void clearHistory() {
        ClearMsgReq req = new ClearMsgReq(getView().getChatLinkId());
        req.setTag(getModel());
        req.post(new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                ToastUtils2.show("聊天记录已清空");
            }

            @Override
            public void onError(String errorMessage) {
                ToastUtils2.show(errorMessage);
            }
        });
    }

    /** Deleting the friend closes this screen and the chat. */
    public void deleteFriend() {
        // Without a loaded entry there is no bizid to send, so the call does nothing.
        if (info == null) {
            return;
        }
        DelFriendReq req = new DelFriendReq(info.bizid);
        req.setTag(getModel());
        req.post(new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                // The event is posted before this screen finishes so the open chat screen closes
                // as well.
                EventBus.getDefault().post(new CloseChatEvent());
                if (getView() != null) {
                    getView().getActivity().finish();
                }
            }

            @Override
            public void onError(String errorMessage) {
                ToastUtils2.show(errorMessage);
            }
        });
    }

    /** Sends a complaint about the chat; the toast follows the server's answer. */
    public void report() {
        ComplainReq req = new ComplainReq(getView().getChatLinkId());
        req.setTag(getModel());
        req.post(new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                ToastUtils2.show("已收到您的投诉");
            }

            @Override
            public void onError(String errorMessage) {
                ToastUtils2.show(errorMessage);
            }
        });
    }
}
