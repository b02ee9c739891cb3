/*
 * Carries a login reply: auth key, authed flag and session token.
 */
package com.oblaria.httpclient.model.response;

/**
 * 登录接口返回数据
 */

public class LoginResp {
    public String authKey;
    public boolean authed;
    public String token;
}
