package com.oblaria.httpclient.model.response;

//第三方登录（QQ/微信）: a log-in reply, its token included
public class TLogin2Resp extends LoginResp {
}
