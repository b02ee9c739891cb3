package com.oblaria.imclient.model.body.wx;

import com.oblaria.imclient.model.body.BaseResp;

/**
 * 查看陌生人详情
 */
public class WxQueryFriendMsgResp extends BaseResp {
}
