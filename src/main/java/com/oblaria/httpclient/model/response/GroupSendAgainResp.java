package com.oblaria.httpclient.model.response;

// 群发再发一次
public class GroupSendAgainResp {
}
