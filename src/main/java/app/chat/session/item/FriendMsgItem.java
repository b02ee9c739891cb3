/*
 * Presents one server-returned WxFriendMsgResp.DataBean as a ChatMessage, using the same kind,
 * read-state, body and payload logic as ChatNtfItem. The chat link id comes from the caller rather
 * than from the bean, and the time is converted through NumberHelper.toLong. Only position, reply,
 * body and local id are written back, each to both the base class and the bean; the other flag
 * setters are not overridden here.
 */
package app.chat.session.item;

import app.download.NumberHelper;
import app.download.StringUtils;
import app.session.message.model.ChatMessage;
import com.oblaria.imclient.model.MsgTemplate;
import com.oblaria.imclient.model.body.wx.WxFriendMsgResp;
import com.oblaria.imclient.model.body.wx.msg.InnerMsgType;
import com.oblaria.imclient.model.body.wx.msg.ReplyMessage;
import app.session.message.kind.ChatMsgKind;
import app.base.util.ContentDecoder;

public class FriendMsgItem extends ChatMessage {

    /**
     * The bean is held by reference, so the info that LoadMessagesTask parses into it is what
     * getPayload returns.
     */
    public final WxFriendMsgResp.DataBean data;

    /**
     * chatLinkId is returned as the title, because this bean type is not read for one here.
     */
    public final String selfUid, selfNick, chatLinkId;

    public FriendMsgItem(WxFriendMsgResp.DataBean data, String selfUid, String selfNick, String chatLinkId) {
        this.data = data;
        this.selfUid = selfUid;
        this.selfNick = selfNick;
        this.chatLinkId = chatLinkId;
        // readFlag runs getMsgType during construction, so data must be assigned before this line.
        setRead(readFlag());
    }

    @Override
    public void setPosition(int position) {
        super.setPosition(position);
        // getPosition reads only data.p, so this write is the one that takes effect.
        data.p = position;
    }

    @Override
    public void setReplyMessage(ReplyMessage replyMessage) {
        super.setReplyMessage(replyMessage);
        data.replyMsg = replyMessage;
    }

    /**
     * Returns null for tip and redPaper kinds, true when readflag is 1, and false otherwise.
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
        // The nickname slot carries the avatar converted by StringUtils.toUrl.
        return StringUtils.toUrl(data.avatar);
    }

    @Override
    public String getTitle() {
        return chatLinkId;
    }

    @Override
    public String getBody() {
        if (getMsgType() == ChatMsgKind.tip) {
            // If the tip template yields null, the decoded raw content is used instead.
            String text = MsgTemplate.getTipMsg(data.sysmsgkey, data.opernick, data.tonicks, selfNick);
            if (text != null) {
                return text;
            }
        }
        return ContentDecoder.decode(data.c);
    }

    @Override
    public Object getPayload() {
        // Returns the payload field chosen by ct; unmapped codes and BLOG give null.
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
        // Returns the ct type code as the retry count.
        return data.ct;
    }

    @Override
    public String getLocalId() {
        return data.mid;
    }

    @Override
    public ChatMsgKind getMsgType() {
        // A system-sent flag of 1 makes the message a tip whatever its ct.
        if(data.sendbysys == 1) {
            return ChatMsgKind.tip;
        }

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
        // Content is the sender nickname.
        return data.nick;
    }

    @Override
    public int getPosition() {
        return data.p;
    }

    @Override
    public String getAvatarUrl() {
        try {
            // A null replyMsg or a decoding failure is caught and printed, and the method returns
            // null.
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
        // t goes through NumberHelper.toLong rather than being returned directly as ChatNtfItem
        // does.
        return NumberHelper.toLong(data.t);
    }

    @Override
    public String getSummary() {
        return String.valueOf(data.uid);
    }

    @Override
    public boolean isSelected() {
        // Compares the uid string with the current user's id.
        return StringUtils.isSame(String.valueOf(data.uid), selfUid);
    }

    @Override
    public void setBody(String body) {
        super.setBody(body);
        // getBody and the TEXT payload read c, so both see the new body.
        data.c = body;
    }

    @Override
    public void setLocalId(String localId) {
        super.setLocalId(localId);
        data.mid = localId;
    }

    @Override
    public boolean isVisible() {
        // Always reports not visible.
        return false;
    }
}
