/*
 * Holds a withdrawal query result: ids, amount, status and bank details.
 */
package com.oblaria.httpclient.model.response;

//提现查询
public class PayWithholdQueryResp {
    private String  serialnumber;
    private String  reqid;
    private String  walletId;
    private String  merchantId;
    private String  amount;
    private String  status;
    private String  bankcode;
    private String  bankname;
    private String  bankicon;
    private String  bankcardnumber;
    /**
     * arrivalAmount and arrivalamount are separate fields that differ only in letter case, so each
     * binds its own key.
     */
    private String  arrivalAmount;
    public String  arrivalamount;
    public String  banklogo;
    public String  cardno;
}
