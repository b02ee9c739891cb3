/*
 * Builds the reset-payment-password request: the verification code and new password are sent as
 * "code" and "paypwd", and the reply is read as BaseResp<Object>.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 重置支付密码
 */
public class ResetPayPwdReq extends BaseReq<Object> {

    private String code;//验证码
    private String paypwd;//新的支付密码

    public ResetPayPwdReq() {
    }

    public ResetPayPwdReq(String code, String paypwd) {
        this.code = code;
        this.paypwd = paypwd;
    }

    @Override
    public Type getResponseType() {
        // The anonymous subclass keeps the generic argument at runtime, which a plain class
        // literal would erase.
        return new TypeToken<BaseResp<Object>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        TmdMap<String, String> params = TmdMap.create();
        params.append("code", code);
        params.append("paypwd", paypwd);
        return params;
    }

    @Override
    public String getUrl() {
        return "/mytio/user/resetpaypwd.tio_x";
    }
}
