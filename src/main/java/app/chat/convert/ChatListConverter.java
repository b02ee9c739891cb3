/*
 * Converts chat-list rows between the server models and the local ChatMessage entity, whose
 * columns serve as slots for chat-list fields under unrelated names. toChatListResp and
 * fromChatListBean copy every paired field. fillFromChatItems merges only the values an update
 * actually carries. The two notification fillers update an existing row in place as single or
 * group messages arrive, keeping its unread and mention counters. The from* factories run a filler
 * on a new entity.
 */
package app.chat.convert;

import android.text.TextUtils;

import com.oblaria.httpclient.model.response.ChatListResp;
import com.oblaria.httpclient.model.response.internal.ChatListBean;
import com.oblaria.imclient.model.body.wx.WxFriendChatNtf;
import com.oblaria.imclient.model.body.wx.WxGroupChatNtf;
import com.oblaria.imclient.model.body.wx.internal.ChatItems;

import app.chat.db.ChatMessage;
import app.store.FocusStore;
import app.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class ChatListConverter {
    /**
     * The pairs are the same as in fromChatListBean and fillFromChatItems, read the other way.
     * Path and Url also go out as draft and drafttime, which neither of those methods reads back.
     */
    public static ChatListResp.List toChatListResp(ChatMessage ctm) {
        ChatListResp.List cc = new ChatListResp.List();
        cc.chatmode = ctm.getMsgType();
        cc.linkflag = ctm.getSessionType();
        cc.readflag = ctm.getSendStatus();
        cc.uid = ctm.getReadStatus();
        cc.sysflag = ctm.getDirection();
        cc.linkid = ctm.getContent();
        cc.msgresume = ctm.getExtra();
        cc.topflag = ctm.getUnreadCount();
        cc.toptime = ctm.getNickname();
        cc.fromnick = ctm.getAvatarUrl();
        cc.notreadcount = ctm.getGender();
        cc.id = ctm.getPhone();
        cc.atreadflag = ctm.getLevel();
        cc.viewflag = ctm.getAge();
        cc.avatar = ctm.getCity();
        cc.bizid = ctm.getProvince();
        cc.name = ctm.getCountry();
        cc.toreadflag = ctm.getFlag();
        cc.atnotreadcount = ctm.getVersion();
        cc.lastmsgid = ctm.getSignature();
        cc.lastmsguid = ctm.getStatus();
        cc.sendtime = ctm.getGroupName();
        cc.sysmsgkey = ctm.getTag();
        cc.opernick = ctm.getRemark();
        cc.tonicks = ctm.getAddress();
        cc.chatuptime = ctm.getEmail();
        cc.joinnum = ctm.getPriority();
        cc.bizrole = ctm.getState();
        cc.msgfreeflag = ctm.getSortOrder();
        cc.draft = ctm.getPath();
        cc.drafttime = ctm.getUrl();
        return cc;
    }

    public static List<ChatListResp.List> toChatListRespList(List<ChatMessage> ccls) {
        // Null and empty input both give null rather than an empty list, so callers must check for
        // null.
        if (ccls == null || ccls.size() == 0) {
            return null;
        }
        List<ChatListResp.List> ccs = new ArrayList<>();
        for (ChatMessage cc : ccls) {
            ccs.add(toChatListResp(cc));
        }
        return ccs;
    }

    /**
     * Sets each paired column from the bean even when the value is zero or null. Path, Url,
     * Reason, CreateTime and UpdateTime are left unset.
     */
    public static ChatMessage fromChatListBean(ChatListBean obj) {
        ChatMessage entity = new ChatMessage();
        entity.setMsgType(obj.getChatmode());
        entity.setSessionType(obj.getLinkflag());
        entity.setSendStatus(obj.getReadflag());
        entity.setReadStatus(obj.getUid());
        entity.setDirection(obj.getSysflag());
        entity.setContent(obj.getLinkid());
        entity.setExtra(obj.getMsgresume());
        entity.setUnreadCount(obj.getTopflag());
        entity.setNickname(obj.getToptime());
        entity.setAvatarUrl(obj.getFromnick());
        entity.setGender(obj.getNotreadcount());
        entity.setPhone(obj.getId());
        entity.setLevel(obj.getAtreadflag());
        entity.setAge(obj.getViewflag());
        entity.setCity(obj.getAvatar());
        entity.setProvince(obj.getBizid());
        entity.setCountry(obj.getName());
        entity.setFlag(obj.getToreadflag());
        entity.setVersion(obj.getAtnotreadcount());
        entity.setSignature(obj.getLastmsgid());
        entity.setStatus(obj.getLastmsguid());
        entity.setTag(obj.getSysmsgkey());
        entity.setRemark(obj.getOpernick());
        entity.setAddress(obj.getTonicks());
        entity.setPriority(obj.getJoinnum());
        entity.setState(obj.getBizrole());
        entity.setGroupName(obj.getSendtime());
        entity.setEmail(obj.getChatuptime());
        entity.setSortOrder(obj.getMsgfreeflag());
        return entity;
    }

    /**
     * These factories pass a new entity, so the keep-if-set branches and the counters in the
     * fillers start from that entity's defaults.
     */
    public static ChatMessage fromFriendNtf(WxFriendChatNtf ntf) {
        ChatMessage ctm = new ChatMessage();
        fillFromFriendNtf(ctm, ntf);
        return ctm;
    }

    public static ChatMessage fromGroupNtf(WxGroupChatNtf ntf) {
        ChatMessage ctm = new ChatMessage();
        fillFromGroupNtf(ctm, ntf);
        return ctm;
    }

    public static ChatMessage fromChatItems(ChatItems obj) {
        ChatMessage entity = new ChatMessage();
        fillFromChatItems(entity, obj);
        return entity;
    }

    /**
     * Updates ctm in place for a single-chat message. Fields the notification does not carry, and
     * the guarded ones below, keep their stored values, so the existing row for the chat can be
     * passed in.
     */
    public static void fillFromFriendNtf(ChatMessage ctm, WxFriendChatNtf ntf) {
        ctm.setMsgType(1);
        if (ntf.actflag == 1) {
            ctm.setCity(ntf.actavatar);//CITY中存储头像
            ctm.setCountry(ntf.actname);//COUNTRY中存储名称
        }
        ctm.setPhone(ntf.chatlinkid);//PHONE 用于存储会话ID
        ctm.setSignature(ntf.mid);//SIGNATURE用于存储messageid
        ctm.setStatus(ntf.uid);
        if (TextUtils.isEmpty(ctm.getProvince())) {
            // bizid: the other user of the chat, as the /chat/list and 600 rows carry it
            boolean mine = String.valueOf(ntf.uid).equals(CommonUtils.getUserIdString());
            ctm.setProvince(String.valueOf(mine ? ntf.touid : ntf.uid));
        }
        ctm.setAvatarUrl(ntf.nick);
        ctm.setDirection(ntf.sendbysys);
        ctm.setTag(ntf.sysmsgkey);
        ctm.setRemark(ntf.opernick);
        ctm.setAddress(ntf.tonicks);
        ctm.setExtra(ntf.getMsgresume());
        ctm.setFlag(ntf.readflag);
        // Gender holds notreadcount, per the pairing above. A message sent by the current user
        // resets it to 0. One from the other side adds 1, unless ct is 10 or 11, the chat is found
        // in FocusStore, or sendbysys is 1. For example, 2 becomes 3 for a plain incoming message.
        if (String.valueOf(ntf.uid).equals(CommonUtils.getUserIdString())) {
            ctm.setGender(0);
        } else if (ntf.ct != 10 && ntf.ct != 11) {
            if (FocusStore.findByChatLinkId(ntf.chatlinkid) == null && ntf.sendbysys != 1) {
                ctm.setGender(ctm.getGender() + 1);
            }
        }
        // A zero msgfreeflag leaves the stored SortOrder as it was.
        if (ntf.msgfreeflag != 0) {
            ctm.setSortOrder(ntf.msgfreeflag);
        }
        // Both time columns get the same formatted text. A null t sets both to null rather than
        // keeping the old values.
        String text = ntf.t == null ? null : CommonUtils.formatDateTime(ntf.t);
        ctm.setGroupName(text);
        ctm.setEmail(text);
    }

    /**
     * Same in-place update as fillFromFriendNtf, but for group messages, and it also maintains the
     * mention fields Level and Version.
     */
    public static void fillFromGroupNtf(ChatMessage ctm, WxGroupChatNtf ntf) {
        ctm.setMsgType(2);
        if (ntf.actflag == 1) {
            ctm.setCity(ntf.actavatar);//CITY中存储头像
            ctm.setCountry(ntf.actname);//COUNTRY中存储名称
            // SessionType is written only when actflag is 1, so it either becomes 1 or keeps its
            // stored value.
            ctm.setSessionType(ntf.actflag);
        }
        ctm.setPriority(ntf.joinnum);
        ctm.setPhone(ntf.chatlinkid);//PHONE 用于存储会话ID
        ctm.setStatus(ntf.f);//用于存储发送者
        ctm.setSignature(String.valueOf(ntf.mid));//SIGNATURE用于存储messageid
        ctm.setDirection(ntf.sendbysys);
        ctm.setTag(ntf.sysmsgkey);
        ctm.setRemark(ntf.opernick);
        ctm.setAddress(ntf.tonicks);
        ctm.setAvatarUrl(ntf.nick);
        ctm.setExtra(ntf.getMsgresume());
        if (CommonUtils.contains(ntf.at, "all") || CommonUtils.contains(ntf.at, CommonUtils.getUserIdString())) {
            ctm.setLevel(2);//是否@发给自己的消息或All
        }
        // A mention sent by the current user is lowered from 2 to 1. Without any mention, Level is
        // not reset, so an earlier value stays.
        if (String.valueOf(ntf.f).equals(CommonUtils.getUserIdString()) && ctm.getLevel() == 2) {
            ctm.setLevel(1);
        }
        if (String.valueOf(ntf.f).equals(CommonUtils.getUserIdString())) {
            ctm.setGender(0);
        } else if (FocusStore.findByChatLinkId(ntf.chatlinkid) == null && ntf.sendbysys != 1) {
            ctm.setGender(ctm.getGender() + 1);
            if (CommonUtils.contains(ntf.at, "all") || CommonUtils.contains(ntf.at, CommonUtils.getUserIdString())) {
                ctm.setVersion(ctm.getVersion() + 1);
            }
        }
        // Province takes the group id g only when no value is stored yet.
        if (TextUtils.isEmpty(ctm.getProvince())) {
            ctm.setProvince(String.valueOf(ntf.g));
        }
        // A zero UnreadCount becomes 2; any other stored value is kept.
        if (ctm.getUnreadCount() == 0) {
            ctm.setUnreadCount(2);
        }
        if (ntf.msgfreeflag != 0) {
            ctm.setSortOrder(ntf.msgfreeflag);
        }
        String text = ntf.t == null ? null : CommonUtils.formatDateTime(ntf.t);
        ctm.setGroupName(text);
        ctm.setEmail(text);
        if (ntf.grouprole != 0) {
            ctm.setState(ntf.grouprole);
        }
    }

    /**
     * Merges an update: each int is applied only when non-zero and each String only when non-null,
     * so these values can never clear a column. For example, a stored Gender of 3 stays 3 when
     * notreadcount is 0. Besides the shared pairs, it also fills Reason, CreateTime and UpdateTime
     * from fidkey and the two start message ids.
     */
    public static void fillFromChatItems(ChatMessage ctm, ChatItems obj) {
        int chatmode = obj.getChatmode();
        if (chatmode != 0) {
            ctm.setMsgType(chatmode);
        }
        int linkflag = obj.getLinkflag();
        if (linkflag != 0) {
            ctm.setSessionType(linkflag);
        }
        int readflag = obj.getReadflag();
        if (readflag != 0) {
            ctm.setSendStatus(readflag);
        }
        int uid = obj.getUid();
        if (uid != 0) {
            ctm.setReadStatus(uid);
        }
        int sysflag = obj.getSysflag();
        if (sysflag != 0) {
            ctm.setDirection(sysflag);
        }
        String linkid = obj.getLinkid();
        if (linkid != null) {
            ctm.setContent(linkid);
        }
        String msgresume = obj.getMsgresume();
        if (msgresume != null) {
            ctm.setExtra(msgresume);
        }
        int topflag = obj.getTopflag();
        if (topflag != 0) {
            ctm.setUnreadCount(topflag);
        }
        String toptime = obj.getToptime();
        if (toptime != null) {
            ctm.setNickname(toptime);
        }
        String fromnick = obj.getFromnick();
        if (fromnick != null) {
            ctm.setAvatarUrl(fromnick);
        }
        int notreadcount = obj.getNotreadcount();
        if (notreadcount != 0) {
            ctm.setGender(notreadcount);
        }
        String id = obj.getId();
        if (id != null) {
            ctm.setPhone(id);
        }
        int atreadflag = obj.getAtreadflag();
        if (atreadflag != 0) {
            ctm.setLevel(atreadflag);
        }
        int viewflag = obj.getViewflag();
        if (viewflag != 0) {
            ctm.setAge(viewflag);
        }
        String avatar = obj.getAvatar();
        if (avatar != null) {
            ctm.setCity(avatar);
        }
        String bizid = obj.getBizid();
        if (bizid != null) {
            ctm.setProvince(bizid);
        }
        String name = obj.getName();
        if (name != null) {
            ctm.setCountry(name);
        }
        int toreadflag = obj.getToreadflag();
        if (toreadflag != 0) {
            ctm.setFlag(toreadflag);
        }
        int atnotreadcount = obj.getAtnotreadcount();
        if (atnotreadcount != 0) {
            ctm.setVersion(atnotreadcount);
        }
        String lastmsgid = obj.getLastmsgid();
        if (lastmsgid != null) {
            ctm.setSignature(lastmsgid);
        }
        int lastmsguid = obj.getLastmsguid();
        if (lastmsguid != 0) {
            ctm.setStatus(lastmsguid);
        }
        String sysmsgkey = obj.getSysmsgkey();
        if (sysmsgkey != null) {
            ctm.setTag(sysmsgkey);
        }
        String opernick = obj.getOpernick();
        if (opernick != null) {
            ctm.setRemark(opernick);
        }
        String tonicks = obj.getTonicks();
        if (tonicks != null) {
            ctm.setAddress(tonicks);
        }
        int joinnum = obj.getJoinnum();
        if (joinnum != 0) {
            ctm.setPriority(joinnum);
        }
        String fiidkey = obj.getFidkey();
        if (fiidkey != null) {
            ctm.setReason(fiidkey);
        }
        int grouprole = obj.getBizrole();
        if (grouprole != 0) {
            ctm.setState(grouprole);
        }
        long notReadStartMsgId = obj.getNotreadstartmsgid();
        if (notReadStartMsgId != 0) {
            ctm.setCreateTime(notReadStartMsgId);
        }
        long atmsgupid = obj.getAtnotreadstartmsgid();
        if (atmsgupid != 0) {
            ctm.setUpdateTime(atmsgupid);
        }
        String sendtime = obj.getSendtime();
        if (sendtime != null) {
            ctm.setGroupName(sendtime);
        }
        String chatuptime = obj.getChatuptime();
        if (chatuptime != null) {
            ctm.setEmail(chatuptime);
        }
        int msgfreeflag = obj.getMsgfreeflag();
        if (msgfreeflag != 0) {
            ctm.setSortOrder(msgfreeflag);
        }
    }
}
