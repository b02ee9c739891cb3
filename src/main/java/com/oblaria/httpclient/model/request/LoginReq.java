/*
 * Describes the login request for two modes, password or phone code. Each static factory fills
 * only its own pair of fields. getParams picks the pair to send by checking whether mobile is set.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.oblaria.httpclient.model.response.LoginResp;
import com.google.gson.reflect.TypeToken;

import app.http.util.Md5Util;

import java.lang.reflect.Type;

/**
 * 登录：账号密码或手机验证码
 */
public class LoginReq extends BaseReq<LoginResp> {

    private String loginname;
    private String pwd;
    private String mobile;
    private String code;

    /**
     * The constructor is private, so instances come only from byPassword or byCode.
     */
    private LoginReq() {
    }

    public static LoginReq byPassword(String pwd, String loginname) {
        LoginReq req = new LoginReq();
        req.loginname = loginname;
        // The password is sent hashed: Md5Util.md5 over "${" + loginname + "}" + pwd, so loginname
        // "u1" with pwd "p" hashes "${u1}p". BindPhoneReq hashes the same way.
        req.pwd = Md5Util.md5("${" + loginname + "}" + pwd);
        return req;
    }

    public static LoginReq byCode(String code, String mobile) {
        LoginReq req = new LoginReq();
        req.mobile = mobile;
        req.code = code;
        return req;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<LoginResp>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        TmdMap<String, String> params = TmdMap.create();
        // The mode is chosen by mobile alone. byCode sets it, so code login sends mobile and code;
        // any other instance sends loginname and pwd.
        if (mobile != null) {
            params.append("mobile", mobile);
            params.append("code", code);
        } else {
            params.append("loginname", loginname);
            params.append("pwd", pwd);
        }
        return params;
    }

    @Override
    public String getPath() {
        return "/mytio/login.tio_x";
    }
}
