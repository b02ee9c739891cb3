/*
 * Response body extending BaseResp with an int code that reads 0 until assigned.
 */
package com.oblaria.imclient.model.body.wx;

import com.oblaria.imclient.model.body.BaseResp;

public class WxUpdateTokenResp extends BaseResp {
    public int code;

    @Override
    public String toString() {
        return "WxUpdateTokenResp{" +
                "code=" + code +
                '}';
    }
}
