package com.oblaria.imclient.model.body.wx;

/**
 * Sends a text to a group chat, naming the members it mentions (ids joined by commas, or "all")
 * and quoting the message replymid when set; every member gets it back as a WxGroupChatNtf.
 */
public class WxGroupChatReq {
    public String c;
    public String chatlinkid;
    public String at;
    public String replymid;

    /**
     * Arguments go in field order. An at of "12,34" mentions two members, and "all" mentions every
     * member.
     */
    public WxGroupChatReq(String c, String chatlinkid, String at, String replymid) {
        this.c = c;
        this.chatlinkid = chatlinkid;
        this.at = at;
        this.replymid = replymid;
    }
}
