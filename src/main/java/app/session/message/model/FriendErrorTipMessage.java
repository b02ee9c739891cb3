/*
 * Turns a friend-error notification into a tip message with no peer ID. The overridden getters
 * read the notification, so the inherited fields and setters do not change their results. The
 * message type is fixed as tip.
 */
package app.session.message.model;

import com.oblaria.imclient.model.body.wx.WxFriendErrorNtf;

import app.session.message.kind.ChatMsgKind;

/**
 * 由好友错误通知生成的提示消息
 */
public class FriendErrorTipMessage extends ChatMessage {

    public final WxFriendErrorNtf friendError;

    /**
     * The error is stored without a null check; every overridden getter dereferences it.
     */
    public FriendErrorTipMessage(WxFriendErrorNtf error) {
        super();
        this.friendError = error;
    }

    @Override
    public String getTitle() {
        return friendError.chatlinkid;
    }

    @Override
    public String getBody() {
        return friendError.msg;
    }

    @Override
    public String getLocalId() {
        return friendError.mid;
    }

    @Override
    public app.session.message.kind.ChatMsgKind getMsgType() {
        return ChatMsgKind.tip;
    }

    @Override
    public Long getTime() {
        return friendError.t;
    }

    @Override
    public String getSummary() {
        return String.valueOf(friendError.uid);
    }
}
