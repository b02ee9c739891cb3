/*
 * Holds a top-up reply; id and merorderid are public, while token, order status, amount and times
 * are private.
 */
package com.oblaria.httpclient.model.response;

//充值 (网关支付，快捷支付 直接返回token)
public class PayRechargeResp {
    private String token;
    public String id;
    public String merorderid;
    private String orderStatus;
    private String serialnumber;
    private String walletId;
    private String amount;
    private String createDateTime;
    private String merchantId;
}
