/*
 * Fetches base configuration from the config endpoint with no extra parameters and parses the
 * reply as BaseResp<ConfigResp>.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.response.ConfigResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

//配置参数
public class ConfigReq extends BaseReq<ConfigResp> {
    @Override
    public Type getResponseType() {
        // The anonymous subclass is what lets Gson see ConfigResp inside BaseResp at runtime.
        return new TypeToken<BaseResp<ConfigResp>>() {
        }.getType();
    }

    @Override
    public String getUrl() {
        return "/mytio/config/base.tio_x";
    }
}
