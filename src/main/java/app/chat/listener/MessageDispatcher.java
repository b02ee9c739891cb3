/*
 * Receives the packets the IM hub delivers once ChatManager.init registers this object. Each
 * packet is routed by its command number to the matching handler singleton, with the body cast to
 * the type that handler takes. The other socket callbacks, covering connection state, send results
 * and heartbeats, are empty, so those events have no effect here.
 */
package app.chat.listener;

import com.oblaria.imclient.model.body.wx.WxFocusNtf;
import com.oblaria.imclient.model.body.wx.WxFriendChatNtf;
import com.oblaria.imclient.model.body.wx.WxGroupChatNtf;
import com.oblaria.imclient.model.body.wx.WxGroupOperNtf;
import com.oblaria.imclient.model.body.wx.WxUserOperNtf;
import com.oblaria.imclient.model.body.wx.WxUserSysNtf;

import app.chat.handler.FocusNotifyHandler;
import app.chat.handler.FriendChatHandler;
import app.chat.handler.GroupChatHandler;
import app.chat.handler.GroupOperHandler;
import app.chat.handler.SynChatHandler;
import app.chat.handler.UserOperHandler;
import app.chat.handler.UserSysHandler;
import app.base.call.ui.model.CallNotification;
import app.base.call.ui.mvp.CallPresenter;
import app.core.AppContext;
import im.socket.connection.SocketCallback;
import im.socket.packet.ImRequest;

import java.nio.ByteBuffer;

/**
 * 消息处理
 */
public class MessageDispatcher implements SocketCallback<ImRequest> {

    @Override
    public void onConnected() {

    }

    @Override
    public void onConnecting() {

    }

    @Override
    public void onDisconnected() {

    }

    @Override
    public void onError(Exception e) {

    }

    @Override
    public void onMessageReceived(ByteBuffer bb) {

    }

    @Override
    public void onMessage(ImRequest packet) {
        // Commands not listed are ignored. A body whose type differs from the cast for its command
        // throws ClassCastException out of onMessage. Command 600 does not read the body at all.
        short cmd = packet.getCommand();
        Object body = packet.getBody();
        if (cmd == 600) { //开始消息同步
            SynChatHandler.getInstance().startSync();
        } else if (cmd == 777) { //关注通知
            WxFocusNtf focusNtf = (WxFocusNtf) body;
            FocusNotifyHandler.getInstance().onFocusNtf(focusNtf);
        } else if (cmd == 603) { //好友单聊通知
            WxFriendChatNtf chatNtf = (WxFriendChatNtf) body;
            FriendChatHandler.getInstance().onFriendChat(chatNtf);
        } else if (cmd == 607) { //群聊通知
            WxGroupChatNtf chatNtf = (WxGroupChatNtf) body;
            GroupChatHandler.getInstance().onGroupChat(chatNtf);
        } else if (cmd == 700) { //用户操作通知
            WxUserOperNtf operNtf = (WxUserOperNtf) body;
            UserOperHandler.getInstance().onUserOper(operNtf);
        } else if (cmd == 750) { //群操作通知
            WxGroupOperNtf operNtf = (WxGroupOperNtf) body;
            GroupOperHandler.getInstance().onGroupOper(operNtf);
        } else if (cmd == 738) { //用户系统通知
            WxUserSysNtf sysNtf = (WxUserSysNtf) body;
            UserSysHandler.getInstance().onUserSys(sysNtf);
        } else if (cmd == 802) { //通话通知
            // The call handler receives the application context from AppContext along with the
            // body.
            CallPresenter.onCallNotification(AppContext.get(), (CallNotification) body);
        }
    }

    @Override
    public void onMessageSent(ImRequest request) {

    }

    @Override
    public void onMessageAcked(ImRequest request) {

    }

    @Override
    public void onMessageTimeout(ImRequest request) {

    }

    @Override
    public void onMessageFailed(ImRequest request) {

    }

    @Override
    public void onHeartBeat() {

    }
}
