/*
 * Holds one chat list entry, nested inside WxUserOperNtf and WxUserSysNtf, exposing its state only
 * through getters. With private fields, no setters and no constructor, values can be set only from
 * inside the class or by reflection, such as a JSON mapper writing fields directly. Any field
 * never filled reads as 0 for numbers and null for Strings, so callers cannot tell a zero count
 * from a missing one.
 */
package com.oblaria.imclient.model.body.wx.internal;

/**
 * Fields are private and read through getters; some have no getter, such as createtime,
 * msgcount, startmsgid and updatetime.
 */
public class ChatItems {

    private int toreadflag;
    private int uid;
    private int viewflag;
    private int atnotreadcount;
    /**
     * Message ids have mixed types: atnotreadstartmsgid and notreadstartmsgid are long, while
     * lastmsgid and startmsgid are String, so comparing them needs a conversion.
     */
    private long atnotreadstartmsgid;
    private int atreadflag;
    private String avatar;
    private String bizid;
    private int bizrole;
    private String chatlinkid;
    private int chatmode;
    private String chatuptime;
    private String createtime;
    private String fidkey;
    private int focusflag;
    private String fromnick;
    private String id;
    private int joinnum;
    private String lastmsgid;
    private int lastmsguid;
    private int linkflag;
    private String linkid;
    private int msgcount;
    private int msgfreeflag;
    private String msgresume;
    private String name;
    /**
     * Number of unread messages; getNotreadcount returns 0 both for none unread and for a value
     * that was never set.
     */
    private int notreadcount;
    private long notreadstartmsgid;
    private String opernick;
    private int readflag;
    private String sendtime;
    private String startmsgid;
    private int sysflag;
    private String sysmsgkey;
    private String tonicks;
    private int topflag;
    private String toptime;
    private String updatetime;

    /**
     * id is a String even though uid is an int, so the two ids need different handling when used
     * as keys.
     */
    public String getId() {
        return id;
    }

    public String getTonicks() {
        return tonicks;
    }

    public int getTopflag() {
        return topflag;
    }

    public String getToptime() {
        return toptime;
    }

    public int getToreadflag() {
        return toreadflag;
    }

    public int getUid() {
        return uid;
    }

    public int getViewflag() {
        return viewflag;
    }

    public int getAtnotreadcount() {
        return atnotreadcount;
    }

    /**
     * Returned as a primitive long, so an unset value comes back as 0 rather than null.
     */
    public long getAtnotreadstartmsgid() {
        return atnotreadstartmsgid;
    }

    public int getAtreadflag() {
        return atreadflag;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBizid() {
        return bizid;
    }

    public int getBizrole() {
        return bizrole;
    }

    public String getChatlinkid() {
        return chatlinkid;
    }

    public int getChatmode() {
        return chatmode;
    }

    public String getChatuptime() {
        return chatuptime;
    }

    public String getFidkey() {
        return fidkey;
    }

    public String getFromnick() {
        return fromnick;
    }

    public int getJoinnum() {
        return joinnum;
    }

    public String getLastmsgid() {
        return lastmsgid;
    }

    public int getLastmsguid() {
        return lastmsguid;
    }

    public int getLinkflag() {
        return linkflag;
    }

    public String getLinkid() {
        return linkid;
    }

    public int getMsgfreeflag() {
        return msgfreeflag;
    }

    public String getMsgresume() {
        return msgresume;
    }

    public String getName() {
        return name;
    }

    public int getNotreadcount() {
        return notreadcount;
    }

    /**
     * Returns 0 when the field was never set, so 0 cannot stand as a real start message id for
     * callers checking for one.
     */
    public long getNotreadstartmsgid() {
        return notreadstartmsgid;
    }

    public String getOpernick() {
        return opernick;
    }

    public int getReadflag() {
        return readflag;
    }

    public String getSendtime() {
        return sendtime;
    }

    public int getSysflag() {
        return sysflag;
    }

    /**
     * sysmsgkey is a String and may be null when the entry carries no value for it.
     */
    public String getSysmsgkey() {
        return sysmsgkey;
    }


}
