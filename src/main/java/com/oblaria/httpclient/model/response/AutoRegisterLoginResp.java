/*
 * Holds the single token returned by the auto register-and-login call.
 */
package com.oblaria.httpclient.model.response;

public class AutoRegisterLoginResp {

    public String token;

}
