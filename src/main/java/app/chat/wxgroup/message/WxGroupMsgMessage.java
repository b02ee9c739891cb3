/*
 * Presents one entry of a group message response (WxGroupMsgResp.DataBean) as a ChatMessage,
 * reading and writing the msgData fields directly. Message kind, nickname, body, payload and
 * visibility follow the same rules as the notification wrapper: sendbysys marks tips, and
 * otherwise ct maps through InnerMsgType. This wrapper also mirrors a list position into
 * msgData.p, takes its title from a chatLinkId supplied at construction, converts the time with
 * NumberHelper.toLong, and has no payload setter.
 */
package app.chat.wxgroup.message;

import com.oblaria.imclient.model.MsgTemplate;
import com.oblaria.imclient.model.body.wx.WxGroupMsgResp;
import com.oblaria.imclient.model.body.wx.msg.InnerMsgType;
import com.oblaria.imclient.model.body.wx.msg.ReplyMessage;

import app.base.util.ContentDecoder;
import app.download.NumberHelper;
import app.download.StringUtils;
import app.session.message.kind.ChatMsgKind;
import app.session.message.model.ChatMessage;

public class WxGroupMsgMessage extends ChatMessage {
    public final WxGroupMsgResp.DataBean msgData;
    public final String sessionId;
    public final String selfNick;
    /**
     * Returned by getTitle exactly as given at construction; it is not taken from msgData.
     */
    public final String chatLinkId;

    public WxGroupMsgMessage(WxGroupMsgResp.DataBean msgData, String sessionId, String selfNick, String chatLinkId) {
        this.msgData = msgData;
        this.sessionId = sessionId;
        this.selfNick = selfNick;
        this.chatLinkId = chatLinkId;
    }

    @Override
    public void setPosition(int position) {
        super.setPosition(position);
        // Mirrored into p so getPosition, which reads only msgData, reflects the new value.
        msgData.p = position;
    }

    @Override
    public void setReplyMessage(ReplyMessage replyMessage) {
        super.setReplyMessage(replyMessage);
        msgData.replyMsg = replyMessage;
    }

    @Override
    public void setLocalId(String localId) {
        super.setLocalId(localId);
        // Stored as the raw string, with no empty or "null" check and no numeric parsing.
        msgData.mid = localId;
    }

    public String getSelfNick() {
        return selfNick;
    }

    @Override
    public String getUrl() {
        // A null nick becomes the text "null".
        return String.valueOf(msgData.nick);
    }

    @Override
    public String getNickname() {
        ChatMsgKind kind = getMsgType();
        // Tips and join requests yield null; other kinds resolve the avatar field.
        return (kind == ChatMsgKind.tip || kind == ChatMsgKind.joinGroupApply) ? null : StringUtils.resolveUrl(msgData.avatar);
    }

    @Override
    public String getTitle() {
        return chatLinkId;
    }

    @Override
    public String getBody() {
        ChatMsgKind kind = getMsgType();
        if (kind == ChatMsgKind.tip) {
            // Tip text comes from the system message key, operator nick, target nicks and
            // selfNick; if the template gives null, the decoded c is used instead.
            String tipMsg = MsgTemplate.getTipMsg(msgData.sysmsgkey, msgData.opernick, msgData.tonicks, selfNick);
            if (tipMsg != null) {
                return tipMsg;
            }
        }

        return ContentDecoder.decode(msgData.c);
    }

    @Override
    public Object getPayload() {
        // An unmapped ct returns null; TEXT gives the undecoded c, and BLOG reaches default and
        // returns null.
        InnerMsgType msgType = InnerMsgType.valueOf(msgData.ct);
        if (msgType == null) {
            return null;
        }

        switch (msgType) {
            case VIDEO:
                return msgData.vc;
            case IMAGE:
            case GIF:
                return msgData.ic;
            case IMAGE_MIX_VIDEO:
                return msgData.info;
            case AUDIO:
                return msgData.ac;
            case TEXT:
                return msgData.c;
            case FILE:
                return msgData.fc;
            case CARD:
                return msgData.cardc;
            case CALL_VIDEO:
            case CALL_AUDIO:
                return msgData.call;
            case RED_PAPER:
                return msgData.red;
            case JOIN_GROUP_APPLY:
                return msgData.apply;
            case TEMPLATE:
                return msgData.temp;
            default:
                return null;
        }
    }

    @Override
    public int getRetryCount() {
        // Returns the content type code ct.
        return msgData.ct;
    }


    @Override
    public String getLocalId() {
        return String.valueOf(msgData.mid);
    }

    @Override
    public ChatMsgKind getMsgType() {
        // A system-sent message counts as a tip whatever its ct is.
        if (msgData.sendbysys == 1) {
            return ChatMsgKind.tip;
        }
        InnerMsgType msgType = InnerMsgType.valueOf(msgData.ct);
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
        return String.valueOf(msgData.nick);
    }

    @Override
    public int getPosition() {
        return msgData.p;
    }

    @Override
    public String getAvatarUrl() {
        try {
            // A missing reply makes replyMsg null; the exception is caught and printed, and null
            // is returned.
            return ContentDecoder.decode(msgData.replyMsg.getContent());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public ReplyMessage getReplyMessage() {
        return msgData.replyMsg;
    }

    @Override
    public Long getTime() {
        // t is converted through NumberHelper.toLong rather than returned directly.
        return NumberHelper.toLong(msgData.t);
    }

    @Override
    public String getSummary() {
        return String.valueOf(msgData.f);
    }

    @Override
    public boolean isSelected() {
        // Compares the sender id as text with sessionId; for example f 7 and sessionId "7" gives
        // true.
        return StringUtils.isEqual(String.valueOf(msgData.f), sessionId);
    }

    @Override
    public boolean isVisible() {
        ChatMsgKind kind = getMsgType();
        // Visible only when the message is not a tip, not a join request, and not sent by the
        // sessionId sender.
        return kind != ChatMsgKind.tip && !isSelected() && kind != ChatMsgKind.joinGroupApply;
    }

    @Override
    public void setBody(String body) {
        super.setBody(body);
        // Keeps the base body and c equal; getBody decodes c when it is read.
        msgData.c = body;
    }
}
