/*
 * Holds a send red-packet reply: serial number, wallet and merchant ids, amount, time, token and
 * order status.
 */
package com.oblaria.httpclient.model.response;

//发红包接口 返回result内容
public class PaySendRedPacketResp {
    private String serialnumber;
    private String walletId;
    private String merchantId;
    private String amount;
    private String createDateTime;
    private String token;
    private String orderStatus;
}
