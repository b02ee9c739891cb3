/*
 * Describes the request that sends an SMS verification code. The business type, the mobile number
 * and a captcha verification value are sent on a fresh parameter map, and the answer is parsed as
 * BaseResp<String>.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 发送短信验证码
 */
public class SmsSendReq extends BaseReq<String> {

    private final String biztype;
    private final String mobile;
    private final String captchaVerification;

    public SmsSendReq(String biztype, String mobile, String captchaVerification) {
        this.biztype = biztype;
        this.mobile = mobile;
        this.captchaVerification = captchaVerification;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<String>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        // Starts from TmdMap.create() rather than super.getParams(), so only these three keys are
        // added here.
        TmdMap<String, String> params = TmdMap.create();
        params.append("biztype", biztype);
        params.append("mobile", mobile);
        // The captcha verification string is sent as the caller gives it, null included.
        params.append("captchaVerification", captchaVerification);
        return params;
    }

    @Override
    public String getPath() {
        return "/mytio/sms/send.tio_x";
    }
}
