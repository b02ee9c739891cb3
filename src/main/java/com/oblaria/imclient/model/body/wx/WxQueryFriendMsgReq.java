/*
 * Request body extending BaseReq with one boxed Integer uid, which may be null.
 */
package com.oblaria.imclient.model.body.wx;

import com.oblaria.imclient.model.body.BaseReq;

/**
 * 查看陌生人详情
 */
public class WxQueryFriendMsgReq extends BaseReq {
    public Integer uid;//	陌生人用户编号
}
