/*
 * Defines red packet status names as String constants, each value equal to its own name.
 */
package com.oblaria.httpclient.model.vo;

public  class RedPacketStatus {

    public static final String SEND = "SEND";
    public static final String FAIL = "FAIL";
    public static final String SUCCESS = "SUCCESS";
    public static final String TIMEOUT = "TIMEOUT";
    public static final String CANCEL = "CANCEL";

}
