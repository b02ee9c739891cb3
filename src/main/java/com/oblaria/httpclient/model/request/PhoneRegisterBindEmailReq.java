/*
 * Describes the request that registers by phone and binds an e-mail. The constructor hashes the
 * password with the phone number mixed in, and getParams sends phone, code, e-mail and that hash
 * on a fresh map.
 */
package com.oblaria.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.oblaria.httpclient.model.response.PhoneRegisterBindEmailResp;

import java.lang.reflect.Type;

import app.http.util.Md5Util;

/**
 * 手机号注册 绑定邮箱: registers the phone (its SMS code checked) as the login name, with an e-mail
 * bound; the password is hashed as RegisterReq does.
 */
public class PhoneRegisterBindEmailReq extends BaseReq<PhoneRegisterBindEmailResp> {

    private final String phone;
    private final String code;
    private final String email;
    private final String pwd;

    public PhoneRegisterBindEmailReq(String phone, String code, String email, String pwd) {
        this.phone = phone;
        this.code = code;
        this.email = email;
        // The hash is built over "${" + phone + "}" + pwd, so phone "100" with pwd "p" hashes
        // "${100}p". The phone plays the part that loginname plays in LoginReq and BindPhoneReq.
        this.pwd = Md5Util.md5("${" + phone + "}" + pwd);
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<PhoneRegisterBindEmailResp>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        // A fresh map is used, so none of super.getParams() is added by this method.
        TmdMap<String, String> params = TmdMap.create();
        params.append("phone", phone);
        params.append("code", code);
        params.append("email", email);
        params.append("pwd", pwd);
        return params;
    }

    @Override
    public String getUrl() {
        return "/mytio/register/phoneBindEmail.tio_x";
    }
}
