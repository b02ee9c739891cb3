/*
 * Holds one chat message's display and state data for the session screen as public fields with
 * plain getters and setters. Subclasses override getters to derive values from another object, so
 * a getter's result need not match the field it seems to read. The view holder registry reads
 * getMsgType() to choose how a message is drawn. hasServerId() reads the title as a numeric server
 * ID.
 */
package app.session.message.model;

import com.oblaria.imclient.model.body.wx.msg.ReplyMessage;

import app.session.message.kind.ChatMsgKind;

import java.io.Serializable;

public class ChatMessage implements Serializable {

    /**
     * Number of send retries; defaults to 0 and nothing in this class changes it.
     */
    public int retryCount;
    public String localId = null;
    public String extraText;

    public ChatMsgKind msgType = null;
    public int position;
    public boolean selected = false;
    public String nickname = null;
    public String content = null;
    public boolean visible = true;
    /**
     * Boxed so that null can mean "no time set"; callers unboxing it must check for null first.
     */
    public Long time = null;
    public String body = null;
    public String avatarUrl = null;
    /**
     * Untyped extra data; callers must cast it to whatever type they stored with setPayload().
     */
    public Object payload = null;
    public String summary = null;
    public String title = null;
    public String url = null;
    public ReplyMessage replyMessage;
    /**
     * Boxed Boolean, so it has three states: null when the read state is unknown, then true or
     * false.
     */
    public Boolean read = null;
    public boolean recalled = false;

    public boolean forwarded = false;

    public void setContent(String content) {
        this.content = content;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setRead(Boolean read) {
        this.read = read;
    }

    public void setReplyMessage(ReplyMessage replyMessage) {
        this.replyMessage = replyMessage;
    }

    public void setForwarded(boolean forwarded) {
        this.forwarded = forwarded;
    }

    public String getUrl() {
        return url;
    }

    public String getNickname() {
        return nickname;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public Object getPayload() {
        return payload;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public String getLocalId() {
        return localId;
    }

    public ChatMsgKind getMsgType() {
        return msgType;
    }

    public String getContent() {
        return content;
    }

    public int getPosition() {
        return position;
    }

    public Boolean getRead() {
        return read;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public ReplyMessage getReplyMessage() {
        return replyMessage;
    }

    public Long getTime() {
        return time;
    }

    public String getSummary() {
        return summary;
    }

    public String getExtraText() {
        return extraText;
    }

    public boolean isRecalled() {
        return recalled;
    }

    /**
     * Returns true only when getTitle() parses as a positive long: "123" gives true, while "0",
     * "-5", "abc" or a null title give false. Long.parseLong throws NumberFormatException on null
     * or non-numeric text, and the catch turns that into false. Because it calls getTitle() rather
     * than reading the field, a subclass's override of getTitle() decides the answer.
     */
    public boolean hasServerId() {
        boolean f = false;
        try {
            if (Long.parseLong(getTitle()) > 0) {
                f = true;
            }
        } catch (Exception e) {
            // 非数字的 ID 视为没有服务端 ID
        }
        return f;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isDeletable() {
        return false;
    }

    public boolean isForwarded() {
        return forwarded;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setPayload(Object payload) {
        this.payload = payload;
    }

    public void setRecalled(boolean recalled) {
        this.recalled = recalled;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }

    public void setPinned(boolean pinned) {
    }
}
