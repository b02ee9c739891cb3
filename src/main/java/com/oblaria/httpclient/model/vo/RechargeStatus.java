/*
 * Defines recharge status names as String constants in an interface.
 */
package com.oblaria.httpclient.model.vo;

public interface RechargeStatus {

    String INIT = "INIT";
    String PROCESS = "PROCESS";
    String SUCCESS = "SUCCESS";
    String FAIL = "FAIL";
    String CANCEL = "CANCEL";

}
