/*
 * Extends BaseReq; every field is boxed, so any of them may be null when absent.
 */
package com.oblaria.imclient.model.body.wx;

import com.oblaria.imclient.model.body.BaseReq;

/**
 * 消息撤回
 */
public class WxWithdrawMsgNtf extends BaseReq {

    public Integer uid;//	要被撤回消息接收者用户编号
    public Long mid;//	消息编号
    public Integer operUid;//	操作人用户编号
    public Long g = null;//	群编号
}
