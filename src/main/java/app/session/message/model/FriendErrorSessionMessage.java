/*
 * Turns a friend-error notification into a tip message tied to a peer ID. The getters read the
 * wrapped notification instead of the inherited fields, so setters such as setBody() do not change
 * what they return. getMsgType() returns tip, so the registry draws it as a tip.
 */
package app.session.message.model;

import com.oblaria.imclient.model.body.wx.WxFriendErrorNtf;

import app.session.message.kind.ChatMsgKind;

/**
 * 由好友错误通知生成的提示消息，附带对端 ID
 */
public class FriendErrorSessionMessage extends ChatMessage {

    public final WxFriendErrorNtf friendError;
    public final String peerId;

    /**
     * The error is not null-checked; a null one makes every overridden getter throw
     * NullPointerException.
     */
    public FriendErrorSessionMessage(WxFriendErrorNtf error, String peerId) {
        super();
        this.friendError = error;
        this.peerId = peerId;
    }

    public String getPeerId() {
        return peerId;
    }

    public WxFriendErrorNtf getFriendError() {
        return friendError;
    }

    /**
     * hasServerId() is inherited and calls this, so it tests whether chatlinkid is a positive
     * number.
     */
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
