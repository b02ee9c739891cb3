package com.oblaria.httpclient.model.response;

//第三方登录（QQ/微信）
public class TLogin2Resp {
}
