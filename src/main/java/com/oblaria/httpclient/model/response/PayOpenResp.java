/*
 * Holds the wallet opening reply: status, verification states, id and risk score.
 */
package com.oblaria.httpclient.model.response;

//开通钱包支付
public class PayOpenResp {
    private String walletStatus;
    private String operatorRzStatus;
    private String idCardRzStatus;
    private String walletId;
    private String riskScore;
}
