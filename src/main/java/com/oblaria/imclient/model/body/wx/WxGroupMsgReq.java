package com.oblaria.imclient.model.body.wx;

/**
 * Asks for a page of a group chat's messages, the newest first: before startmid, or the last
 * ones when it is null. The answer is a WxGroupMsgResp.
 */
public class WxGroupMsgReq {
    public String chatlinkid;
    public String startmid;

    /**
     * A null startmid asks for the latest page. Passing the last mid of a page continues further
     * back.
     */
    public static WxGroupMsgReq create(String chatlinkid, String startmid) {
        WxGroupMsgReq req = new WxGroupMsgReq();
        req.chatlinkid = chatlinkid;
        req.startmid = startmid;
        return req;
    }
}
