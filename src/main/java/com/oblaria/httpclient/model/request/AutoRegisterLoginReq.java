/*
 * Carries no fields and overrides no getParams, so the request itself adds no parameters. It only
 * fixes the auto-register path and the AutoRegisterLoginResp type the answer is parsed into.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.response.AutoRegisterLoginResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 设备自动注册并登录；deviceid 与 appid 由发送方以表单提交
 */
public class AutoRegisterLoginReq extends BaseReq<AutoRegisterLoginResp> {

    @Override
    public Type getResponseType() {
        // The TypeToken keeps the generic response type for Gson.
        return new TypeToken<BaseResp<AutoRegisterLoginResp>>() {
        }.getType();
    }

    @Override
    public String getPath() {
        return "/mytio/login/autoRegister.tio_x";
    }
}
