/*
 * Verifies an SMS code for a given business type and mobile number, and reads the reply as
 * BaseResp of String.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 验证短信验证码
 */
public class SmsCheckReq extends BaseReq<String> {

    private final String biztype;
    private final String code;
    private final String mobile;

    /**
     * The constructor takes mobile before code, while getParams appends code before mobile.
     * Callers must follow the constructor order, not the order the parameters are sent in.
     */
    public SmsCheckReq(String biztype, String mobile, String code) {
        this.biztype = biztype;
        this.mobile = mobile;
        this.code = code;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<String>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        // Only these three fields are sent, because the map comes from TmdMap.create() and not
        // from super.getParams().
        TmdMap<String, String> params = TmdMap.create();
        params.append("biztype", biztype);
        params.append("code", code);
        params.append("mobile", mobile);
        return params;
    }

    @Override
    public String getUrl() {
        return "/mytio/sms/check.tio_x";
    }
}
