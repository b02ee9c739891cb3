/*
 * Holds a top-up confirmation reply: record id and request id.
 */
package com.oblaria.httpclient.model.response;

//充值确认（未实名认证提醒验证码的，有验证码txt框，快捷方式根据传的类型）
public class PayRechargeConfirmResp {
    public String id;
    public String reqid;
}
