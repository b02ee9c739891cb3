/*
 * Holds wallet status: password setup, several verification states, balance, and name, mobile and
 * id descriptions; only cny, the wallet balance, is public.
 */
package com.oblaria.httpclient.model.response;

//获取钱包状态
public class PayGetWalletInfoResp {
    private String           setUpPasswrod;
    private String           walletId;
    private String           operatorRzStatus;
    private String           balance;
    private String           idCardRzStatus;
    private String           nameDesc;
    private String           mobileDesc;
    private String           personRzStatus;
    private String           idCardNoDesc;
    //钱包余额
    public String cny;

}
