/*
 * Holds red-packet and grab status strings plus an open flag.
 */
package com.oblaria.httpclient.model.response;

//查询红包状体
public class PayRedStatusResp {
    private  String redstatus;
    private String grabstatus;
    private int openflag;
}
