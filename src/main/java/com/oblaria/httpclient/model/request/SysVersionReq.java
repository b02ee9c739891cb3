/*
 * Asks for app version information. It sends the client's version string and reads the reply as
 * BaseResp of SysVersionResp.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.oblaria.httpclient.model.response.SysVersionResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 获取app版本信息
 */
public class SysVersionReq extends BaseReq<SysVersionResp> {

    private String version;

    public SysVersionReq(String version) {
        this.version = version;
    }

    @Override
    public Type getResponseType() {
        // The anonymous TypeToken subclass keeps the generic argument at runtime, which Java
        // erasure would otherwise drop. This lets Gson build a BaseResp holding a SysVersionResp.
        return new TypeToken<BaseResp<SysVersionResp>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        TmdMap<String, String> params = super.getParams();
        params.append("version", version);
        return params;
    }

    @Override
    public String getUrl() {
        return "/mytio/sys/version.tio_x";
    }
}
