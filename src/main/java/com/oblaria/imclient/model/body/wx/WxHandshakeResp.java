/*
 * Response body extending BaseResp with String ip and cid fields; toString prints cid first, then
 * ip.
 */
package com.oblaria.imclient.model.body.wx;

import com.oblaria.imclient.model.body.BaseResp;

public class WxHandshakeResp extends BaseResp {
    public String ip;
    public String cid;

    @Override
    public String toString() {
        return "WxHandshakeResp{" +
                "cid='" + cid + '\'' +
                ", ip='" + ip + '\'' +
                '}';
    }
}
