package com.oblaria.imclient.model.body.wx;

/**
 * Sends a text to the friend of a chat, quoting the message replymid when it is set; both sides
 * get the message back as a WxFriendChatNtf.
 */
public class WxFriendChatReq {
    public String c;
    public String chatlinkid;
    public String replymid;

    /**
     * Arguments go in field order: text, chat, then the id of the quoted message, or null to quote
     * nothing.
     */
    public WxFriendChatReq(String c, String chatlinkid, String replymid) {
        this.c = c;
        this.chatlinkid = chatlinkid;
        this.replymid = replymid;
    }
}
