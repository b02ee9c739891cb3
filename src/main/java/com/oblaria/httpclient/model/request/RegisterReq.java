/*
 * Builds a registration call with login name, nickname, password, agreement flag, SMS code and
 * invite code. Every constructor ends up in the four-argument one, which hashes the password, so
 * the plain password is never kept in a field.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.oblaria.httpclient.model.response.RegisterResp;
import com.google.gson.reflect.TypeToken;

import app.http.util.Md5Util;

import java.lang.reflect.Type;

/**
 * 注册
 */
public class RegisterReq extends BaseReq<RegisterResp> {

    private String loginname;
    private String nick;
    private String pwd;
    private String agreement;
    private String code;
    private String invitecode;

    public RegisterReq(String loginname, String nick, String pwd) {
        // Sets agreement to "on" by default, and code and invitecode stay null.
        this(loginname, nick, pwd, "on");
    }

    public RegisterReq(String loginname, String nick, String pwd, String code, String invitecode) {
        // Hashing happens in the delegated constructor, so this constructor only sets code and
        // invitecode.
        this(loginname, nick, pwd);
        this.code = code;
        this.invitecode = invitecode;
    }

    public RegisterReq(String loginname, String nick, String pwd, String agreement) {
        this.loginname = loginname;
        this.nick = nick;
        // The login name is wrapped around the password before hashing. For loginname "alice" and
        // pwd "secret", the string passed to Md5Util.md5 is "${alice}secret".
        this.pwd = Md5Util.md5("${" + loginname + "}" + pwd);
        this.agreement = agreement;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<RegisterResp>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        TmdMap<String, String> params = TmdMap.create();
        params.append("loginname", loginname);
        params.append("nick", nick);
        params.append("pwd", pwd);
        params.append("agreement", agreement);
        // code and invitecode are appended even when the three- or four-argument constructor left
        // them null.
        params.append("code", code);
        params.append("invitecode", invitecode);
        return params;
    }

    @Override
    public String getUrl() {
        return "/mytio/register/1.tio_x";
    }
}
