/*
 * Runs a check before an SMS of a given business type is sent to a mobile number. The reply is
 * read as BaseResp of String.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 发送短信前的检查
 */
public class SmsBeforeCheckReq extends BaseReq<String> {

    private final String biztype;
    private final String mobile;

    public SmsBeforeCheckReq(String biztype, String mobile) {
        this.biztype = biztype;
        this.mobile = mobile;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<String>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        // Uses TmdMap.create() rather than super.getParams(), so the request carries only biztype
        // and mobile.
        TmdMap<String, String> params = TmdMap.create();
        params.append("biztype", biztype);
        params.append("mobile", mobile);
        return params;
    }

    @Override
    public String getUrl() {
        return "/mytio/sms/beforeCheck.tio_x";
    }
}
