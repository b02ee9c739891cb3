/*
 * Presents a group chat notification object as a ChatMessage, with every accessor reading or
 * writing the wrapped chatNtf fields directly instead of keeping its own copies. getMsgType
 * decides the message kind: the system-sent flag wins, and otherwise the numeric content type ct
 * is looked up through InnerMsgType. getNickname, getBody and isVisible all branch on that kind,
 * while getPayload and setPayload repeat the ct lookup to pick which typed field to use. The
 * sender field f is compared with sessionId for isSelected, and selfNick is passed into tip text
 * rendering.
 */
package app.chat.wxgroup.message;

import android.text.TextUtils;

import com.oblaria.httpclient.model.response.MediaInfo;
import com.oblaria.imclient.model.MsgTemplate;
import com.oblaria.imclient.model.body.wx.WxGroupChatNtf;
import com.oblaria.imclient.model.body.wx.msg.InnerMsgAudio;
import com.oblaria.imclient.model.body.wx.msg.InnerMsgFile;
import com.oblaria.imclient.model.body.wx.msg.InnerMsgImage;
import com.oblaria.imclient.model.body.wx.msg.InnerMsgType;
import com.oblaria.imclient.model.body.wx.msg.InnerMsgVideo;
import com.oblaria.imclient.model.body.wx.msg.ReplyMessage;

import app.base.util.ContentDecoder;
import app.download.StringUtils;
import app.session.message.kind.ChatMsgKind;
import app.session.message.model.ChatMessage;

public class WxGroupChatNtfMessage extends ChatMessage {
    /**
     * Wrapped notification; the setters below mutate it in place, so changes are visible to anyone
     * else holding the same object.
     */
    public final WxGroupChatNtf chatNtf;
    public final String sessionId;
    public final String selfNick;

    public WxGroupChatNtfMessage(WxGroupChatNtf chatNtf, String sessionId, String selfNick) {
        this.chatNtf = chatNtf;
        this.sessionId = sessionId;
        this.selfNick = selfNick;
    }

    public String getSelfNick() {
        return selfNick;
    }

    @Override
    public void setPinned(boolean pinned) {
        // Stored in isLocalUnSended, the same flag isDeletable returns, so pinning and
        // deletability share one value.
        chatNtf.isLocalUnSended = pinned;
    }

    @Override
    public void setReplyMessage(ReplyMessage replyMessage) {
        // Set on both the base class and the notification; getReplyMessage and getAvatarUrl read
        // only the notification's copy.
        super.setReplyMessage(replyMessage);
        chatNtf.replyMsg = replyMessage;
    }

    @Override
    public void setForwarded(boolean forwarded) {
        // Backed by isUploading, which isForwarded reads back.
        chatNtf.isUploading = forwarded;
    }

    @Override
    public String getUrl() {
        // String.valueOf turns a null nick into the text "null" rather than null.
        return String.valueOf(chatNtf.nick);
    }

    @Override
    public String getNickname() {
        ChatMsgKind kind = getMsgType();
        // Tips and join requests have no avatar and yield null; other kinds resolve the avatar
        // field.
        return (kind == ChatMsgKind.tip || kind == ChatMsgKind.joinGroupApply) ? null : StringUtils.resolveUrl(chatNtf.avatar);
    }

    @Override
    public String getTitle() {
        return chatNtf.chatlinkid;
    }

    @Override
    public String getBody() {
        ChatMsgKind kind = getMsgType();
        if (kind == ChatMsgKind.tip) {
            // Tip text is built from the system message key, operator nick, target nicks and
            // selfNick; a null result falls through to decoding c.
            String tipMsg = MsgTemplate.getTipMsg(chatNtf.sysmsgkey, chatNtf.opernick, chatNtf.tonicks, selfNick);
            if (tipMsg != null) {
                return tipMsg;
            }
        }

        return ContentDecoder.decode(chatNtf.c);
    }

    @Override
    public Object getPayload() {
        // An unmapped ct gives null; TEXT returns the raw c without the decoding getBody applies,
        // and BLOG falls to default, giving null.
        InnerMsgType type = InnerMsgType.valueOf(chatNtf.ct);
        if (type == null) {
            return null;
        }
        switch (type) {
            case VIDEO:
                return chatNtf.vc;
            case IMAGE:
            case GIF:
                return chatNtf.ic;
            case IMAGE_MIX_VIDEO:
                return chatNtf.info;
            case AUDIO:
                return chatNtf.ac;
            case TEXT:
                return chatNtf.c;
            case FILE:
                return chatNtf.fc;
            case CARD:
                return chatNtf.cardc;
            case CALL_VIDEO:
            case CALL_AUDIO:
                return chatNtf.call;
            case RED_PAPER:
                return chatNtf.red;
            case JOIN_GROUP_APPLY:
                return chatNtf.apply;
            case TEMPLATE:
                return chatNtf.temp;
            default:
                return null;
        }
    }

    @Override
    public int getRetryCount() {
        // Returns the content type code ct itself.
        return chatNtf.ct;
    }

    @Override
    public String getLocalId() {
        return String.valueOf(chatNtf.mid);
    }

    @Override
    public ChatMsgKind getMsgType() {
        // The system flag outranks ct, so a system message with any content type is reported as a
        // tip.
        if (chatNtf.sendbysys == 1) {
            return ChatMsgKind.tip;
        }

        // Unmapped ct values and any InnerMsgType not listed below become unknown.
        InnerMsgType msgType = InnerMsgType.valueOf(chatNtf.ct);
        if (msgType == null) {
            return ChatMsgKind.unknown;
        }
        switch (msgType) {
            case VIDEO:
                return ChatMsgKind.video;
            case IMAGE:
                return ChatMsgKind.image;
            case GIF:
                return ChatMsgKind.gif;
            case IMAGE_MIX_VIDEO:
                return ChatMsgKind.imageMixVideoTxt;
            case AUDIO:
                return ChatMsgKind.audio;
            case TEXT:
                return ChatMsgKind.text;
            case FILE:
                return ChatMsgKind.file;
            case CARD:
                return ChatMsgKind.card;
            case CALL_VIDEO:
            case CALL_AUDIO:
                return ChatMsgKind.call;
            case RED_PAPER:
                return ChatMsgKind.redPaper;
            case JOIN_GROUP_APPLY:
                return ChatMsgKind.joinGroupApply;
            case TEMPLATE:
                return ChatMsgKind.template;
            case BLOG:
                return ChatMsgKind.blog;
        }

        return ChatMsgKind.unknown;
    }

    @Override
    public String getContent() {
        return String.valueOf(chatNtf.nick);
    }

    @Override
    public String getAvatarUrl() {
        try {
            // When there is no reply, replyMsg is null; the resulting exception is caught and
            // printed, and the method returns null.
            return ContentDecoder.decode(chatNtf.replyMsg.getContent());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public ReplyMessage getReplyMessage() {
        return chatNtf.replyMsg;
    }

    @Override
    public Long getTime() {
        // Returned as stored, so it may be null.
        return chatNtf.t;
    }

    @Override
    public String getSummary() {
        // Sender id f as text.
        return String.valueOf(chatNtf.f);
    }

    @Override
    public String getExtraText() {
        return chatNtf.uuid;
    }

    @Override
    public boolean isRecalled() {
        // Backed by isFromLocalDb, which setRecalled writes.
        return chatNtf.isFromLocalDb;
    }

    @Override
    public boolean isDeletable() {
        return chatNtf.isLocalUnSended;
    }

    @Override
    public boolean isSelected() {
        // True when the sender id text equals sessionId; for example f 42 and sessionId "42" gives
        // true.
        return StringUtils.isEqual(sessionId, String.valueOf(chatNtf.f));
    }

    @Override
    public boolean isVisible() {
        ChatMsgKind kind = getMsgType();
        // Shown only when the message is not a tip, not a join request, and not from the sessionId
        // sender.
        return kind != ChatMsgKind.tip && !isSelected() && kind != ChatMsgKind.joinGroupApply;
    }

    @Override
    public boolean isForwarded() {
        return chatNtf.isUploading;
    }

    @Override
    public void setBody(String body) {
        super.setBody(body);
        // Keeps the base body and c in sync; getBody decodes c on read.
        chatNtf.c = body;
    }

    @Override
    public void setPayload(Object object) {
        try {
            // Only VIDEO, IMAGE/GIF, IMAGE_MIX_VIDEO, AUDIO and FILE accept a payload; other types
            // are ignored, and a wrong object type raises ClassCastException, which is caught and
            // printed, leaving the field unchanged.
            InnerMsgType type = InnerMsgType.valueOf(chatNtf.ct);
            if (type == null) {
                return;
            }
            switch (type) {
                case VIDEO:
                    chatNtf.vc = (InnerMsgVideo) object;
                    break;
                case IMAGE:
                case GIF:
                    chatNtf.ic = (InnerMsgImage) object;
                    break;
                case IMAGE_MIX_VIDEO:
                    chatNtf.info = (MediaInfo) object;
                    break;
                case AUDIO:
                    chatNtf.ac = (InnerMsgAudio) object;
                    break;
                case FILE:
                    chatNtf.fc = (InnerMsgFile) object;
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setRecalled(boolean recalled) {
        chatNtf.isFromLocalDb = recalled;
    }

    @Override
    public void setLocalId(String localId) {
        super.setLocalId(localId);
        // Skips empty text and the literal "null" (what String.valueOf gives for a null reference)
        // before parsing; text such as "123" sets mid to 123, while non-numeric text throws
        // NumberFormatException out of this method.
        if (!TextUtils.isEmpty(localId) && !"null".equals(localId)) {
            chatNtf.mid = Long.valueOf(localId);
        }
    }
}
