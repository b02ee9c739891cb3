/*
 * Group deletion reply with a state string and a data string.
 */
package com.oblaria.httpclient.model.response;

public class DelGroupResp   {
    public String state;
    public String data;
}
