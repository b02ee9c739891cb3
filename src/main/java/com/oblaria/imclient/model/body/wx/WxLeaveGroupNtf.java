/*
 * Notification body extending BaseResp with a boxed Long groupid and Byte type, either possibly
 * null.
 */
package com.oblaria.imclient.model.body.wx;

import com.oblaria.imclient.model.body.BaseResp;

public class WxLeaveGroupNtf extends BaseResp{
    public Long groupid;
    public Byte type;
}
