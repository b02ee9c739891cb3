/*
 * Binds a phone number after a third-party login. It sends the SMS code and phone to the
 * thirdbindphone endpoint and reads the reply as BaseResp of TBindPhoneResp.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.oblaria.httpclient.model.response.TBindPhoneResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 第三方登录绑定手机
 */
public class TBindPhoneReq extends BaseReq<TBindPhoneResp> {

    private final String code;
    private final String phone;

    public TBindPhoneReq(String code, String phone) {
        this.code = code;
        this.phone = phone;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<TBindPhoneResp>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        // Starts from TmdMap.create(), unlike the requests that extend super.getParams(), so code
        // and phone are the only fields sent.
        TmdMap<String, String> params = TmdMap.create();
        params.append("code", code);
        params.append("phone", phone);
        return params;
    }

    @Override
    public String getUrl() {
        return "/mytio/user/thirdbindphone.tio_x";
    }
}
