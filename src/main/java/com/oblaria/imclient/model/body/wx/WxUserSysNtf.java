/*
 * Notification body extending BaseResp that pairs an int code and bizdata with a nested ChatItems,
 * which may be null.
 */
package com.oblaria.imclient.model.body.wx;

import com.oblaria.imclient.model.body.BaseResp;
import com.oblaria.imclient.model.body.wx.internal.ChatItems;

public class WxUserSysNtf extends BaseResp {
    public String bizdata;// 业务数据
    public String mid;
    public int    uid;
    public String c;    // 内容
    public int code;// 系统通知code
    public String t;    // 标题
    public ChatItems chatItems;

}
