/*
 * Holds a withdrawal reply; reqid and id are public, while the serial number, ids, amounts,
 * status, time and token are private.
 */
package com.oblaria.httpclient.model.response;

//提现 余额 银行卡
public class PayWithholdResp {

    private String  serialnumber;
    public String  reqid;
    private String  walletId;
    private String  merchantId;
    private String  amount;
    private String  orderStatus;
    private String  arrivalAmount;
    private String  createDateTime;
    private String  token;
    public String  id;

}
