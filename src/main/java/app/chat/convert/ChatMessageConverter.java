/*
 * Maps chat messages between the IM notification models, the HTTP message-history models and the
 * ChatConversation entity, whose fields serve as slots under unrelated names. The to*Message and
 * from*MsgResp methods build entities. toFriendNtf and toGroupNtf turn an entity back into a
 * notification, restoring the reply as an object and decoding the content text into the typed
 * field for its content type. JSON failures are printed and leave only that field unset; the rest
 * of the mapping still completes.
 */
package app.chat.convert;

import android.text.TextUtils;

import com.blankj.utilcode.util.TimeUtils;
import com.oblaria.httpclient.model.response.MediaInfo;
import com.oblaria.imclient.model.body.wx.WxFriendChatNtf;
import com.oblaria.imclient.model.body.wx.WxFriendMsgResp;
import com.oblaria.imclient.model.body.wx.WxGroupChatNtf;
import com.oblaria.imclient.model.body.wx.WxGroupMsgResp;
import com.oblaria.imclient.model.body.wx.msg.InnerMsgAudio;
import com.oblaria.imclient.model.body.wx.msg.InnerMsgFile;
import com.oblaria.imclient.model.body.wx.msg.InnerMsgImage;
import com.oblaria.imclient.model.body.wx.msg.InnerMsgType;
import com.oblaria.imclient.model.body.wx.msg.InnerMsgVideo;
import com.oblaria.imclient.model.body.wx.msg.ReplyMessage;

import app.chat.db.ChatConversation;
import app.http.util.JsonUtils;

public class ChatMessageConverter {

    /**
     * The field pairs here are the ones toFriendNtf reads in reverse, so a notification stored and
     * read back keeps them.
     */
    public static ChatConversation toFriendMessage(WxFriendChatNtf msg) {
        ChatConversation entity = new ChatConversation();
        entity.chatType = msg.actflag;
        entity.title = msg.avatar;
        entity.subtitle = msg.c;
        entity.summary = msg.chatlinkid;
        entity.count = msg.ct;
        // mid is text. Empty text or the literal "null" leaves firstTime unset, and any other
        // non-numeric text makes Long.valueOf throw NumberFormatException out of this method.
        if (!TextUtils.isEmpty(msg.mid) && !"null".equals(msg.mid)) {
            entity.firstTime = Long.valueOf(msg.mid);
        }
        entity.mentionCount = msg.msgtype;
        entity.lastMessage = msg.nick;
        entity.order = msg.readflag;
        entity.lastType = msg.redflag;
        entity.mark = msg.sendbysys;
        entity.deleteTime = msg.t;
        entity.retryCount = msg.touid;
        entity.showType = msg.uid;
        entity.nameTag = msg.uuid;
        entity.muted = msg.isLocalUnSended;
        try {
            if (msg.replyMsg != null) {
                // The reply is stored as JSON in alias. If serializing fails, the stack trace is
                // printed and alias stays unset.
                entity.alias = JsonUtils.toJson2(msg.replyMsg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entity;
    }

    /**
     * The chat link id comes from the summary parameter, not from msg. chatType and lastType are
     * not set, and muted is always false here.
     */
    public static ChatConversation fromFriendMsgResp(WxFriendMsgResp.DataBean msg, String summary) {
        ChatConversation entity = new ChatConversation();
        entity.title = msg.avatar;
        entity.subtitle = msg.c;
        entity.summary = summary;
        entity.count = msg.ct;
        if (!TextUtils.isEmpty(msg.mid) && !"null".equals(msg.mid)) {
            entity.firstTime = Long.valueOf(msg.mid);
        }
        entity.mentionCount = msg.msgtype;
        entity.lastMessage = msg.nick;
        entity.order = msg.readflag;
        // The cast to byte keeps only the low eight bits, so values outside -128 to 127 wrap.
        entity.mark = (byte) msg.sendbysys;
        if (!TextUtils.isEmpty(msg.t)) {
            // TimeUtils.string2Millis turns the time text into epoch milliseconds using the
            // library's default pattern. An empty t leaves deleteTime unset.
            entity.deleteTime = TimeUtils.string2Millis(msg.t);
        }
        entity.retryCount = msg.touid;
        entity.showType = msg.uid;
        entity.nameTag = msg.uuid;
        entity.muted = false;
        try {
            if (msg.replyMsg != null) {
                entity.alias = JsonUtils.toJson2(msg.replyMsg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entity;
    }

    /**
     * Group variant: adds muteFlag, pinLevel and lastTime from d, f and g, copies mid without
     * parsing, and has no uid, touid, readflag or msgtype to store.
     */
    public static ChatConversation toGroupMessage(WxGroupChatNtf msg) {
        ChatConversation entity = new ChatConversation();
        entity.chatType = msg.actflag;
        entity.title = msg.avatar;
        entity.subtitle = msg.c;
        entity.summary = msg.chatlinkid;
        entity.count = msg.ct;
        entity.muteFlag = msg.d;
        entity.pinLevel = msg.f;
        entity.lastTime = msg.g;
        entity.firstTime = msg.mid;
        entity.lastMessage = msg.nick;
        entity.lastType = msg.redflag;
        entity.mark = msg.sendbysys;
        entity.deleteTime = msg.t;
        entity.nameTag = msg.uuid;
        entity.muted = msg.isLocalUnSended;
        try {
            if (msg.replyMsg != null) {
                entity.alias = JsonUtils.toJson2(msg.replyMsg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entity;
    }

    /**
     * Here g and mid arrive as text and are parsed the same way as mid in the friend mappings.
     */
    public static ChatConversation fromGroupMsgResp(WxGroupMsgResp.DataBean msg, String summary) {
        ChatConversation entity = new ChatConversation();
        entity.title = msg.avatar;
        entity.subtitle = msg.c;
        entity.summary = summary;
        entity.count = msg.ct;
        entity.muteFlag = (byte) msg.d;
        entity.pinLevel = msg.f;
        // Like the friend mapping, this treats the text "null" as empty and leaves the field unset.
        if (!TextUtils.isEmpty(msg.g) && !"null".equals(msg.g)) {
            entity.lastTime = Long.valueOf(msg.g);
        }
        if (!TextUtils.isEmpty(msg.mid) && !"null".equals(msg.mid)) {
            entity.firstTime = Long.valueOf(msg.mid);
        }
        entity.lastMessage = msg.nick;
        entity.mark = (byte) msg.sendbysys;
        if (!TextUtils.isEmpty(msg.t)) {
            entity.deleteTime = TimeUtils.string2Millis(msg.t);
        }
        entity.nameTag = msg.uuid;
        entity.muted = false;
        try {
            if (msg.replyMsg != null) {
                entity.alias = JsonUtils.toJson2(msg.replyMsg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entity;
    }

    public static WxFriendChatNtf toFriendNtf(ChatConversation msg) {
        WxFriendChatNtf value = new WxFriendChatNtf();
        value.actflag = msg.chatType;
        value.avatar = msg.title;
        value.c = msg.subtitle;
        value.chatlinkid = msg.summary;
        value.ct = msg.count;
        // String.valueOf turns a null firstTime into the text "null", which the friend mappings
        // skip when reading mid back.
        value.mid = String.valueOf(msg.firstTime);
        value.msgtype = msg.mentionCount;
        value.nick = msg.lastMessage;
        value.readflag = msg.order;
        value.redflag = msg.lastType;
        value.sendbysys = msg.mark;
        value.t = msg.deleteTime;
        value.touid = msg.retryCount;
        value.uid = msg.showType;
        value.uuid = msg.nameTag;
        value.isLocalUnSended = msg.muted;
        try {
            // Reply JSON that is empty or the literal "null" is skipped. A parse failure is
            // printed and replyMsg stays null.
            if (!TextUtils.isEmpty(msg.alias)
                    && !"null".equals(msg.alias)) {
                value.replyMsg = JsonUtils.fromJson2(msg.alias, ReplyMessage.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // InnerMsgType.valueOf maps the int ct to a type or null. The null check avoids the
            // NullPointerException that a switch on a null enum throws. Only FILE,
            // IMAGE_MIX_VIDEO, IMAGE, GIF, VIDEO and AUDIO decode c into a typed field; any other
            // type leaves them all null.
            InnerMsgType msgType = InnerMsgType.valueOf(value.ct);
            if (msgType != null) {
                switch (msgType) {
                    case FILE:
                        value.fc = JsonUtils.fromJsonSafe(value.c, InnerMsgFile.class);
                        break;
                    case IMAGE_MIX_VIDEO:
                        value.info = JsonUtils.fromJsonSafe(value.c, MediaInfo.class);
                        break;
                    case IMAGE:
                    case GIF:
                        value.ic = JsonUtils.fromJsonSafe(value.c, InnerMsgImage.class);
                        break;
                    case VIDEO:
                        value.vc = JsonUtils.fromJsonSafe(value.c, InnerMsgVideo.class);
                        break;
                    case AUDIO:
                        value.ac = JsonUtils.fromJsonSafe(value.c, InnerMsgAudio.class);
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Group counterpart of toFriendNtf: it decodes the reply and content the same way and restores
     * d, f and g from muteFlag, pinLevel and lastTime.
     */
    public static WxGroupChatNtf toGroupNtf(ChatConversation msg) {
        WxGroupChatNtf value = new WxGroupChatNtf();
        value.actflag = msg.chatType;
        value.avatar = msg.title;
        value.c = msg.subtitle;
        value.chatlinkid = msg.summary;
        value.ct = msg.count;
        value.d = msg.muteFlag;
        value.f = msg.pinLevel;
        value.g = msg.lastTime;
        value.mid = msg.firstTime;
        value.nick = msg.lastMessage;
        value.redflag = msg.lastType;
        value.sendbysys = msg.mark;
        value.t = msg.deleteTime;
        value.uuid = msg.nameTag;
        value.isLocalUnSended = msg.muted;
        try {
            if (!TextUtils.isEmpty(msg.alias)
                    && !"null".equals(msg.alias)) {
                value.replyMsg = JsonUtils.fromJson2(msg.alias, ReplyMessage.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            InnerMsgType msgType = InnerMsgType.valueOf(value.ct);
            if (msgType != null) {
                switch (msgType) {
                    case FILE:
                        value.fc = JsonUtils.fromJsonSafe(value.c, InnerMsgFile.class);
                        break;
                    case IMAGE_MIX_VIDEO:
                        value.info = JsonUtils.fromJsonSafe(value.c, MediaInfo.class);
                        break;
                    case IMAGE:
                    case GIF:
                        value.ic = JsonUtils.fromJsonSafe(value.c, InnerMsgImage.class);
                        break;
                    case VIDEO:
                        value.vc = JsonUtils.fromJsonSafe(value.c, InnerMsgVideo.class);
                        break;
                    case AUDIO:
                        value.ac = JsonUtils.fromJsonSafe(value.c, InnerMsgAudio.class);
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }
}
