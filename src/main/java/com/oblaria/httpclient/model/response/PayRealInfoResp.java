/*
 * Holds a user's real-name details: name, id, card number and mobile.
 */
package com.oblaria.httpclient.model.response;

public class PayRealInfoResp {
    public String name;
    public String  id;
    public String  cardno;
    public String  mobile;
}
