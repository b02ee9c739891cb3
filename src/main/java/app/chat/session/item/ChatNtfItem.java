/*
 * Wraps a locally rebuilt WxFriendChatNtf record as a ChatMessage: each getter reads a field of
 * the wrapped record, and most setters write straight into it, some after updating the base class.
 * getMsgType turns sendbysys and the ct code into a ChatMsgKind, and readFlag, getNickname and
 * getBody branch on that kind. getPayload and setPayload pick the record field that matches the
 * same ct code. Several ChatMessage flags live in record fields with other names; for example,
 * pinned and deletable both use isLocalUnSended. The record is held by reference, so a change made
 * through the item is seen by every other holder of that record.
 */
package app.chat.session.item;

import app.download.StringUtils;
import app.session.message.model.ChatMessage;
import com.oblaria.httpclient.model.response.MediaInfo;
import com.oblaria.imclient.model.MsgTemplate;
import com.oblaria.imclient.model.body.wx.WxFriendChatNtf;
import com.oblaria.imclient.model.body.wx.msg.InnerMsgAudio;
import com.oblaria.imclient.model.body.wx.msg.InnerMsgFile;
import com.oblaria.imclient.model.body.wx.msg.InnerMsgImage;
import com.oblaria.imclient.model.body.wx.msg.InnerMsgType;
import com.oblaria.imclient.model.body.wx.msg.InnerMsgVideo;
import com.oblaria.imclient.model.body.wx.msg.ReplyMessage;
import app.session.message.kind.ChatMsgKind;
import app.base.util.ContentDecoder;

public class ChatNtfItem extends ChatMessage {

    /**
     * The item keeps no copy of this record, so every setter below changes it in place and every
     * getter reads its current values.
     */
    public final WxFriendChatNtf data;

    /**
     * selfUid drives isSelected; selfNick is passed to the tip template in getBody.
     */
    public final String selfUid, selfNick;

    public ChatNtfItem(WxFriendChatNtf data, String selfUid, String selfNick) {
        this.data = data;
        this.selfUid = selfUid;
        this.selfNick = selfNick;
        // Seeds the base read state from readFlag, which calls getMsgType during construction;
        // data is assigned just above, so the record is already there when that happens.
        setRead(readFlag());
    }

    @Override
    public void setPinned(boolean pinned) {
        // Pinned is stored in isLocalUnSended, the same field isDeletable reads, so pinning a
        // message also makes isDeletable return true.
        data.isLocalUnSended = pinned;
    }

    @Override
    public void setPosition(int position) {
        super.setPosition(position);
        // Sets both the base copy and data.p; getPosition reads only data.p.
        data.p = position;
    }

    @Override
    public void setReplyMessage(ReplyMessage replyMessage) {
        super.setReplyMessage(replyMessage);
        // getReplyMessage and getAvatarUrl read data.replyMsg, so the record copy is the one those
        // methods see.
        data.replyMsg = replyMessage;
    }

    @Override
    public void setForwarded(boolean forwarded) {
        // Forwarded shares isUploading with isForwarded, so the two always agree.
        data.isUploading = forwarded;
    }

    /**
     * Three-state result: null for tip and redPaper kinds, true only when readflag is 1, and false
     * for any other value such as 0.
     */
    public final Boolean readFlag() {
        ChatMsgKind kind = getMsgType();
        // tips and red papers have no read state
        if (kind == ChatMsgKind.tip
                || kind == ChatMsgKind.redPaper) {
            return null;
        }
        return data.readflag == 1;
    }

    @Override
    public String getNickname() {
        if (getMsgType() == ChatMsgKind.tip) {
            return null;
        }
        // For a non-tip message the nickname slot carries data.avatar run through
        // StringUtils.toUrl.
        return StringUtils.toUrl(data.avatar);
    }

    @Override
    public String getTitle() {
        // The title comes from the record's own chatlinkid, whereas FriendMsgItem takes its title
        // from the caller.
        return data.chatlinkid;
    }

    @Override
    public String getBody() {
        if (getMsgType() == ChatMsgKind.tip) {
            // A tip's text is built from sysmsgkey with the operator nick, the target nicks and
            // selfNick; a null result falls through to decoding the raw content.
            String text = MsgTemplate.getTipMsg(data.sysmsgkey, data.opernick, data.tonicks, selfNick);
            if (text != null) {
                return text;
            }
        }
        return ContentDecoder.decode(data.c);
    }

    @Override
    public Object getPayload() {
        // Maps ct to the typed payload field; a code that valueOf cannot map gives null, and so
        // does BLOG, because no case here returns for it.
        InnerMsgType type = InnerMsgType.valueOf(data.ct);
        if (type == null) {
            return null;
        }
        switch (type) {
            case VIDEO:
                return data.vc;
            case GIF:
            case IMAGE:
                return data.ic;
            case IMAGE_MIX_VIDEO:
                return data.info;
            case AUDIO:
                return data.ac;
            case TEXT:
                // TEXT returns c as stored, without the ContentDecoder step that getBody applies.
                return data.c;
            case FILE:
                return data.fc;
            case CARD:
                return data.cardc;
            case CALL_VIDEO:
            case CALL_AUDIO:
                return data.call;
            case RED_PAPER:
                return data.red;
            case TEMPLATE:
                return data.temp;
        }
        return null;
    }

    @Override
    public int getRetryCount() {
        // Reports the raw ct type code as the retry count.
        return data.ct;
    }

    @Override
    public String getLocalId() {
        return data.mid;
    }

    @Override
    public ChatMsgKind getMsgType() {
        // A sendbysys of 1 takes priority over ct, so any system-sent message is a tip whatever
        // its type code.
        if(data.sendbysys == 1) {
            return ChatMsgKind.tip;
        }

        // For example, GIF gives gif and IMAGE gives image, while CALL_VIDEO and CALL_AUDIO both
        // give call; codes that valueOf cannot map give unknown.
        InnerMsgType type = InnerMsgType.valueOf(data.ct);
        if (type == null) {
            return ChatMsgKind.unknown;
        }
        switch (type) {
            case VIDEO:
                return ChatMsgKind.video;
            case GIF:
                return ChatMsgKind.gif;
            case IMAGE:
                return ChatMsgKind.image;
            case IMAGE_MIX_VIDEO:
                return ChatMsgKind.imageMixVideoTxt;
            case AUDIO:
                return ChatMsgKind.audio;
            case TEXT:
                return ChatMsgKind.text;
            case FILE:
                return ChatMsgKind.file;
            case CALL_VIDEO:
            case CALL_AUDIO:
                return ChatMsgKind.call;
            case CARD:
                return ChatMsgKind.card;
            case RED_PAPER:
                return ChatMsgKind.redPaper;
            case BLOG:
                return ChatMsgKind.blog;
            case TEMPLATE:
                return ChatMsgKind.template;
        }
        return ChatMsgKind.unknown;
    }

    @Override
    public String getContent() {
        // Content is the sender nickname; the message text comes from getBody.
        return data.nick;
    }

    @Override
    public int getPosition() {
        return data.p;
    }

    @Override
    public String getAvatarUrl() {
        try {
            // If replyMsg is null, or decoding throws, the exception is printed and the method
            // returns null.
            return ContentDecoder.decode(data.replyMsg.getContent());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public ReplyMessage getReplyMessage() {
        return data.replyMsg;
    }

    @Override
    public Long getTime() {
        return data.t;
    }

    @Override
    public String getSummary() {
        // The summary is the sender uid converted to a string.
        return String.valueOf(data.uid);
    }

    @Override
    public String getExtraText() {
        return data.uuid;
    }

    @Override
    public boolean isRecalled() {
        // Recalled is stored in isFromLocalDb; LoadMessagesTask sets it to true on every unsent
        // message it injects.
        return data.isFromLocalDb;
    }

    @Override
    public boolean isDeletable() {
        return data.isLocalUnSended;
    }

    @Override
    public boolean isSelected() {
        // True when the sender uid, as text, equals selfUid, so the user's own messages report as
        // selected.
        return StringUtils.isSame(String.valueOf(data.uid), selfUid);
    }

    @Override
    public boolean isForwarded() {
        return data.isUploading;
    }

    @Override
    public void setBody(String body) {
        super.setBody(body);
        // Keeps c in step with the base body, so getBody and the TEXT payload both see the new
        // value; getBody still runs it through ContentDecoder.
        data.c = body;
    }

    @Override
    public void setPayload(Object payload) {
        try {
            // Only the five media types are written; other types are ignored. A payload of the
            // wrong class throws ClassCastException, which is caught and printed, leaving the
            // field unchanged.
            InnerMsgType type = InnerMsgType.valueOf(data.ct);
            if (type == null) {
                return;
            }
            switch (type) {
                case VIDEO:
                    data.vc = (InnerMsgVideo) payload;
                    break;
                case GIF:
                case IMAGE:
                    data.ic = (InnerMsgImage) payload;
                    break;
                case IMAGE_MIX_VIDEO:
                    data.info = (MediaInfo) payload;
                    break;
                case AUDIO:
                    data.ac = (InnerMsgAudio) payload;
                    break;
                case FILE:
                    data.fc = (InnerMsgFile) payload;
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setRecalled(boolean recalled) {
        data.isFromLocalDb = recalled;
    }

    @Override
    public void setLocalId(String localId) {
        super.setLocalId(localId);
        // Writes mid, the field getLocalId reads back.
        data.mid = localId;
    }

    @Override
    public boolean isVisible() {
        return false;
    }
}
