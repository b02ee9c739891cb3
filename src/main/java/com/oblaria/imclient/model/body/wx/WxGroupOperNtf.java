package com.oblaria.imclient.model.body.wx;

import com.oblaria.imclient.model.body.BaseResp;
import com.oblaria.imclient.model.body.wx.internal.ChatItems;

/**
 * Group operation notification, command 750.
 */
public class WxGroupOperNtf extends BaseResp {
    public int oper;            // 操作码
    public String chatlinkid;
    public String bizdata;      // 业务数据，如被撤回的消息id
    /**
     * chatItems is null when the notification carries no session data.
     */
    public ChatItems chatItems;
}
