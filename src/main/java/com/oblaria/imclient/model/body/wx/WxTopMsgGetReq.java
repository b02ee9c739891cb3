/*
 * Request body holding one chatlinkid, set once through the constructor.
 */
package com.oblaria.imclient.model.body.wx;

public class WxTopMsgGetReq {
    public String chatlinkid;

    public WxTopMsgGetReq(String chatlinkid) {
        this.chatlinkid = chatlinkid;
    }
}
