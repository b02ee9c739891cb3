/*
 * Holds a wallet client token with its wallet id and creation time.
 */
package com.oblaria.httpclient.model.response;

//获取客户端Token
public class PayGetClientTokenResp {
    private String createDateTime;
    private String walletId;
    private String token;
}
