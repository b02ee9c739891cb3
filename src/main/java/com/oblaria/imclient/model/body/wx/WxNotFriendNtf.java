/*
 * Response body extending BaseResp; uid is boxed and may be null, while type starts at 1.
 */
package com.oblaria.imclient.model.body.wx;

import com.oblaria.imclient.model.body.BaseResp;

/**
 * 收到陌生人消息
 */
public class WxNotFriendNtf extends BaseResp {
    public Integer uid;
    public byte type = 1;
}
