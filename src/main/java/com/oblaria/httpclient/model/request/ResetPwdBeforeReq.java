/*
 * Sends an SMS code and phone number to be checked before a password reset, and reads the reply as
 * BaseResp of ResetPwdBeforeResp.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.oblaria.httpclient.model.response.ResetPwdBeforeResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 重置密码前验证短信
 */
public class ResetPwdBeforeReq extends BaseReq<ResetPwdBeforeResp> {

    private final String code;//验证码
    private final String phone;//手机号

    /**
     * The constructor takes the code first and the phone second, so swapping the arguments would
     * send each value under the other's key.
     */
    public ResetPwdBeforeReq(String code, String phone) {
        this.code = code;
        this.phone = phone;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<ResetPwdBeforeResp>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        // Starts from super.getParams(), so whatever the base class contributes is sent along with
        // code and phone.
        TmdMap<String, String> params = super.getParams();
        params.append("code", code);
        params.append("phone", phone);
        return params;
    }

    @Override
    public String getUrl() {
        return "/mytio/user/resetPwdBefore.tio_x";
    }
}
