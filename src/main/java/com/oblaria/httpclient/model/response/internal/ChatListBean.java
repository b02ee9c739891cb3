/*
 * Extends the session entry of ChatListResp with plain getters over its inherited public fields
 * and adds no state, so Gson fills it the same way and it can be passed wherever a
 * ChatListResp.List is expected. Each getter reads the field at call time, so a later write to the
 * field shows through the getter.
 */
package com.oblaria.httpclient.model.response.internal;

import com.oblaria.httpclient.model.response.ChatListResp;

/**
 * One session of a sync reply, read through getters.
 */
public class ChatListBean extends ChatListResp.List {

    /**
     * Like every getter here it applies no default: an absent String reads as null and an absent
     * int as 0.
     */
    public String getId() {
        return id;
    }

    public int getChatmode() {
        return chatmode;
    }

    public int getLinkflag() {
        return linkflag;
    }

    public int getReadflag() {
        return readflag;
    }

    public int getUid() {
        return uid;
    }

    public int getSysflag() {
        return sysflag;
    }

    public String getLinkid() {
        return linkid;
    }

    public String getMsgresume() {
        return msgresume;
    }

    public int getTopflag() {
        return topflag;
    }

    public String getToptime() {
        return toptime;
    }

    public String getFromnick() {
        return fromnick;
    }

    /**
     * Counts are returned as parsed; nothing here clamps or sums notreadcount and atnotreadcount.
     */
    public int getNotreadcount() {
        return notreadcount;
    }

    public int getAtreadflag() {
        return atreadflag;
    }

    public int getViewflag() {
        return viewflag;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBizid() {
        return bizid;
    }

    public String getName() {
        return name;
    }

    public int getToreadflag() {
        return toreadflag;
    }

    public int getAtnotreadcount() {
        return atnotreadcount;
    }

    public String getLastmsgid() {
        return lastmsgid;
    }

    public int getLastmsguid() {
        return lastmsguid;
    }

    public String getSendtime() {
        return sendtime;
    }

    public String getSysmsgkey() {
        return sysmsgkey;
    }

    public String getOpernick() {
        return opernick;
    }

    public String getTonicks() {
        return tonicks;
    }

    public String getChatuptime() {
        return chatuptime;
    }

    public int getJoinnum() {
        return joinnum;
    }

    public int getBizrole() {
        return bizrole;
    }

    /**
     * 1 means do-not-disturb, matching WxChatItemInfoResp.isContactSwitchOn.
     */
    public int getMsgfreeflag() {
        return msgfreeflag;
    }
}
