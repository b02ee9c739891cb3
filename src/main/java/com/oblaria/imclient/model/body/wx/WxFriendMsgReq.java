package com.oblaria.imclient.model.body.wx;

/**
 * Asks for a page of a friend chat's messages, the newest first: before startmid, or the last
 * ones when it is null. The answer is a WxFriendMsgResp.
 */
public class WxFriendMsgReq {
    public String chatlinkid;
    public String startmid;

    /**
     * A null startmid asks for the latest page. Passing the last mid of a page continues further
     * back.
     */
    public static WxFriendMsgReq create(String chatlinkid, String startmid) {
        WxFriendMsgReq req = new WxFriendMsgReq();
        req.chatlinkid = chatlinkid;
        req.startmid = startmid;
        return req;
    }
}
