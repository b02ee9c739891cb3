/*
 * Notification body extending BaseResp with flat fields for an action and its chat link, plus a
 * nested ChatItems entry. Int fields read 0 and object fields null when not set.
 */
package com.oblaria.imclient.model.body.wx;

import com.oblaria.imclient.model.body.BaseResp;
import com.oblaria.imclient.model.body.wx.internal.ChatItems;

public class WxUserOperNtf extends BaseResp {
    public String mid;
    public int uid;
    public String actname;
    public String actavatar;
    public String replyedmids;
    public String operbizdata;
    public int actflag;
    public String c;    // 内容

    public int oper;
    public String t;    // 标题
    public String chatlinkid;
    public int joinnum;
    public int chatmode;
    public ChatItems chatItems;
}
