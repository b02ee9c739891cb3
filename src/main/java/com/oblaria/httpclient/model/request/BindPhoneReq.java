/*
 * Describes the request that binds a phone number to an account. The SMS code, the login name and
 * a hashed password are sent. The password is hashed once in the constructor, and getParams sends
 * that stored hash.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.oblaria.httpclient.model.response.BindPhoneResp;
import com.google.gson.reflect.TypeToken;

import app.http.util.Md5Util;

import java.lang.reflect.Type;

/**
 * 绑定手机号
 */
public class BindPhoneReq extends BaseReq<BindPhoneResp> {

    private final String loginname;
    private final String phone;
    private final String code;
    private final String pwd;

    /**
     * The email is accepted for the caller's argument order but not sent.
     */
    public BindPhoneReq(String code, String phone, String email, String pwd, String loginname) {
        this.loginname = loginname;
        this.phone = phone;
        this.code = code;
        // The plain password is not kept. The hash is Md5Util.md5 over "${" + loginname + "}" +
        // pwd, so loginname "u1" with pwd "p" hashes the string "${u1}p". This is the same scheme
        // LoginReq.byPassword uses.
        this.pwd = Md5Util.md5("${" + loginname + "}" + pwd);
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<BindPhoneResp>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        // A fresh map is used instead of super.getParams(), so only these four keys are added
        // here.
        TmdMap<String, String> params = TmdMap.create();
        params.append("loginname", loginname);
        params.append("phone", phone);
        params.append("code", code);
        params.append("pwd", pwd);
        return params;
    }

    @Override
    public String getPath() {
        return "/mytio/user/bindPhone.tio_x";
    }
}
