package com.oblaria.httpclient.model.response;

//第三方登录（QQ/微信）绑定手机
public class TBindPhoneResp {
}
