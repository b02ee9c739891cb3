/*
 * Builds the set-payment-password request: the single password field is sent as "paypwd" to a
 * fixed relative path, and the reply is read as BaseResp<Object>, carrying no typed data.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 设置支付密码
 */
public class SetPayPwdReq extends BaseReq<Object> {

    private String paypwd;//支付密码

    /**
     * Leaves paypwd null, so getParams then passes that null to append.
     */
    public SetPayPwdReq() {
    }

    public SetPayPwdReq(String paypwd) {
        this.paypwd = paypwd;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<Object>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        TmdMap<String, String> params = TmdMap.create();
        params.append("paypwd", paypwd);
        return params;
    }

    @Override
    public String getUrl() {
        return "/mytio/user/setpaypwd.tio_x";
    }
}
