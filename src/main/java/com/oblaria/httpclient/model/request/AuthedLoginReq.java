/*
 * Describes the request that polls for a device-login authorization by its authkey. The answer is
 * parsed as the same LoginResp that LoginReq uses.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.oblaria.httpclient.model.response.LoginResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 查询设备登录授权结果
 */
public class AuthedLoginReq extends BaseReq<LoginResp> {

    private final String authkey;

    public AuthedLoginReq(String authkey) {
        this.authkey = authkey;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<LoginResp>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        // This starts from a fresh TmdMap rather than super.getParams(), so authkey is the only
        // parameter this method adds.
        TmdMap<String, String> params = TmdMap.create();
        params.append("authkey", authkey);
        return params;
    }

    @Override
    public String getPath() {
        return "/mytio/login/authed.tio_x";
    }
}
