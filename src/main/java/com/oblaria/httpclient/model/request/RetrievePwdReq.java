/*
 * Starts password retrieval for one login name. The reply is typed BaseResp<Void>, so it carries
 * no typed payload.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 找回密码
 */
public class RetrievePwdReq extends BaseReq<Void> {

    private String loginname;

    public RetrievePwdReq(String loginname) {
        this.loginname = loginname;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<Void>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        // Built from TmdMap.create() instead of super.getParams(), so loginname is the only
        // parameter added.
        TmdMap<String, String> params = TmdMap.create();
        params.append("loginname", loginname);
        return params;
    }

    @Override
    public String getUrl() {
        return "/mytio/register/retrievePwd.tio_x";
    }
}
