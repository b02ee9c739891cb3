/*
 * Ownership transfer reply with a state string and a data string.
 */
package com.oblaria.httpclient.model.response;

/**
 * 转让群主返回参数
 */
public class ChangeOwnerResp {

    public String state;
    public String data;
}
