/*
 * Public-field holder for a red-packet message; its status is a String, not a byte code.
 */
package com.oblaria.imclient.model.body.wx.msg;

public class InnerMsgRed
{
    public String text; //红包的祝福语
    public int mode;
    public String serialnumber;//红包流水号
    public String status; //状态
    public String rid;
}
