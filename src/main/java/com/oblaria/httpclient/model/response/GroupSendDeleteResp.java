package com.oblaria.httpclient.model.response;

// 群信息 - 群发列表 - 删除群发
public class GroupSendDeleteResp {
}
