/*
 * Holds phone and email for a password reset; only email has a getter.
 */
package com.oblaria.httpclient.model.response;

/**
 * 功能描述: 忘记密码返回数据
 */
public class ResetPwdBeforeResp {
    private String phone;
    private String email;

    public String getEmail() {
        return email;
    }
}
