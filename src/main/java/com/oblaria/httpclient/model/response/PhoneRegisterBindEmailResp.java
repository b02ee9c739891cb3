package com.oblaria.httpclient.model.response;

/**
 *手机号注册 绑定邮箱注册
 */

public class PhoneRegisterBindEmailResp {
}
