/*
 * Defines withholding status names as String constants whose values match those in RechargeStatus.
 */
package com.oblaria.httpclient.model.vo;

//代币充值状态
public class WithholdStatus {

    public static final String INIT = "INIT";
    public static final String PROCESS = "PROCESS";
    public static final String SUCCESS = "SUCCESS";
    public static final String FAIL = "FAIL";
    public static final String CANCEL = "CANCEL";
}
