package com.oblaria.imclient.model.body.wx;

/**
 * Asks whether the friend of a chat is online; the answer is a WxFriendOnlineResp.
 */
public class WxFriendOnlineReq {
    public String chatlinkid;

    /**
     * The reply carries a chatlinkid too, so it can be matched to this request.
     */
    public WxFriendOnlineReq(String chatlinkid) {
        this.chatlinkid = chatlinkid;
    }
}
