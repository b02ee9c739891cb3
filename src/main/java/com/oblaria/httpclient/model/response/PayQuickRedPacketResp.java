/*
 * Holds a quick-pay top-up reply: merchant order id and record id.
 */
package com.oblaria.httpclient.model.response;

//快捷支付充值
public class PayQuickRedPacketResp {
    public String merorderid;
    public String id;
}
