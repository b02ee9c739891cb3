/*
 * Plain data holder for a join-group application, read and written through public fields, with no
 * behavior.
 */
package com.oblaria.imclient.model.body.wx.msg;

/**
 * 入群申请实体类
 */
public class InnerMsgApply{
    public long id;//申请人id
    public long operuid;//处理入群申请的管理员uid
    public long groupid;//群组id
    public int applytype;
    public int status;
    public String applymsg;//申请人理由
}
