/*
 * Request body pairing a chat link id with an oper code; the two factories fix the code so callers
 * need not pass it.
 */
package com.oblaria.imclient.model.body.wx;

public class WxSessionOperReq  {
    public String oper;
    public String chatlinkid;

    public WxSessionOperReq(String chatlinkid, String oper) {
        this.chatlinkid = chatlinkid;
        this.oper = oper;
    }

    public static WxSessionOperReq withChatlink(String link) {
        return new WxSessionOperReq(link, "1");
    }

    /**
     * Passes a null chatlinkid, so the request carries only oper "2".
     */
    public static WxSessionOperReq withoutChatlink() {
        return new WxSessionOperReq(null, "2");
    }
}
