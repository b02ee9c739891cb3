package com.oblaria.imclient.model.body.wx;

import com.oblaria.imclient.model.body.BaseReq;

/**
 * 握手请求: the first packet on a new socket connection; the server answers with WxHandshakeResp.
 */
public class WxHandshakeReq extends BaseReq {
    public String token;        // 登录令牌
    public Byte devicetype;     // 见 DeviceType

    /**
     * devicetype is a boxed Byte, so an int literal needs an explicit (byte) cast to be passed.
     */
    public WxHandshakeReq(String token, Byte devicetype) {
        this.token = token;
        this.devicetype = devicetype;
    }
}
