/*
 * Holds a red-packet grab result: serial number, receiving wallet, amount, status, completion
 * time.
 */
package com.oblaria.httpclient.model.response;

//抢红包接口 返回结果

public class PayGrabRedPacketResp {
    private String reqid;
    private String serialnumber;
    private String receiveWalletId;
    private String merchantId;
    private String amount;
    private String status;
    private String completeDateTime;
}
