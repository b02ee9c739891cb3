/*
 * Holds a top-up query result: serial number, wallet and merchant ids, amount, status, bank
 * details, completion time and an order error message.
 */
package com.oblaria.httpclient.model.response;

//查询充值结果

public class PayRechargeQueryResp {
    private String serialnumber;
    private String walletId;
    private String merchantId;
    private String amount;
    private String status;
    private String bankcode;
    private String bankname;
    private String bankicon;
    private String bankcardnumber;
    private String completeDateTime;
    private String ordererrormsg;
}
