/*
 * The fields are public for JSON filling. getMessage mirrors getMsg and isSuccess mirrors isOk, so
 * a missing code, left at 0, reads as failure.
 */
package com.oblaria.httpclient.model;

/**
 * Reply envelope of every API call: {"code":1,"msg":..,"data":..}; code 1 is success.
 */
public class BaseResp<Data> {
    public int code;
    public String msg;
    public Data data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getMessage() {
        return msg;
    }

    public Data getData() {
        return data;
    }

    public boolean isOk() {
        return code == 1;
    }

    public boolean isSuccess() {
        return isOk();
    }
}
