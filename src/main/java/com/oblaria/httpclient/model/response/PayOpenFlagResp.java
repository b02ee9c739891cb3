/*
 * Holds a wallet's open status and a pay password flag.
 */
package com.oblaria.httpclient.model.response;

//获取开通状态
public class PayOpenFlagResp {
     private String walletid;
     private int uid;
     private int openid;
     private int openflag;
    public int paypwdflag;
}
