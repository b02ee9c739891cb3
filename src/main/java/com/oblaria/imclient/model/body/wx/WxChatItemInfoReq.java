package com.oblaria.imclient.model.body.wx;

/**
 * Asks for the state of one of the user's chats; the answer is a WxChatItemInfoResp.
 */
public class WxChatItemInfoReq {
    /**
     * A public field; its name is the key sent in the body.
     */
    public String chatlinkid;

    public WxChatItemInfoReq(String chatlinkid) {
        this.chatlinkid = chatlinkid;
    }
}
