/*
 * Holds three registration settings as ints, read through getters only; there are no setters.
 */
package com.oblaria.httpclient.model.response;

/**
 * 注册配置 返回数据类
 */

public class RegisterConfigResp {
    private int registerSms;
    private int registerCode;
    private int register;

    public int getRegister() {
        return register;
    }

    public int getRegisterCode() {
        return registerCode;
    }

    public int getRegisterSms() {
        return registerSms;
    }

    /**
     * Prints all three settings for logging.
     */
    @Override
    public String toString() {
        return "RegisterConfigResp{" +
                "registerSms=" + registerSms +
                ", registerCode=" + registerCode +
                ", register=" + register +
                '}';
    }
}
