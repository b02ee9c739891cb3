/*
 * Request body extending BaseReq whose two boxed Long fields may each be null.
 */
package com.oblaria.imclient.model.body.wx;

import com.oblaria.imclient.model.body.BaseReq;

/**
 * 消息撤回请求体
 */
public class WxWithdrawMsgReq extends BaseReq {
    public Long g;//	消息来自群组时，这里需填上群组编号
    public Long mid;//	要被撤回的消息编号
}
