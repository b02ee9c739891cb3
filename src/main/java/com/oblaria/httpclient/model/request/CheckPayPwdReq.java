/*
 * Sends a payment password to the checkpaypwd endpoint and accepts any payload, since the response
 * is typed as BaseResp<Object>.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

//检查支付密码
public class CheckPayPwdReq extends BaseReq<Object> {
    /**
     * Assigned by the constructor that takes the payment password.
     */
    private String paypwd;

    /**
     * Leaves paypwd null; getParams still adds the key and hands that null to TmdMap.add.
     */
    public CheckPayPwdReq() {
    }

    public CheckPayPwdReq(String paypwd) {
        this.paypwd = paypwd;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<Object>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        // Uses a new map, so parameters from BaseReq.getParams are not part of this request.
        TmdMap<String, String> params = TmdMap.createStringMap();
        params.add("paypwd", paypwd);
        return params;
    }

    @Override
    public String getUrl() {
        return "/mytio/user/checkpaypwd.tio_x";
    }
}
