/*
 * Deprecated request for one group's details, keyed by a single groupid parameter on the group
 * info endpoint, with the reply read as BaseResp<WxGroupInfoResp>.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.oblaria.httpclient.model.response.WxGroupInfoResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * group info class
 */
@Deprecated
public class WxGroupInfoReq extends BaseReq<WxGroupInfoResp> {

    /**
     * group id
     */
    private String groupid;

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<WxGroupInfoResp>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        TmdMap<String, String> params = TmdMap.create();
        // The map carries only this key, so the group is identified solely by groupid.
        params.append("groupid", groupid);
        return params;
    }

    @Override
    public String getApiPath() {
        return "/mytio/group/info.tio_x";
    }
}
