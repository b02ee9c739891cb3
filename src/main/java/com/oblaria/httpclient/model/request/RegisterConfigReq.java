/*
 * Fetches the settings needed before registering. It adds no parameters of its own, leaves
 * getParams to the base class, and reads the reply as BaseResp of RegisterConfigResp.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.response.RegisterConfigResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 注册时获取的参数
 */
public class RegisterConfigReq extends BaseReq<RegisterConfigResp> {

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<RegisterConfigResp>>() {
        }.getType();
    }

    @Override
    public String getUrl() {
        return "/mytio/config/register.tio_x";
    }
}
