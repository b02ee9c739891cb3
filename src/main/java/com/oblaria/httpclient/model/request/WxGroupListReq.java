/*
 * Deprecated request that lists groups, filtered by a group name parameter, sent to the group list
 * endpoint and parsed as BaseResp<WxGroupListResp>.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.oblaria.httpclient.model.response.WxGroupListResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

@Deprecated
public class WxGroupListReq extends BaseReq<WxGroupListResp> {

    /**
     * group name
     */
    private String  groupname;

    @Override
    public Type getResponseType() {
        // A TypeToken subclass is used so the nested generic type survives erasure.
        return new TypeToken<BaseResp<WxGroupListResp>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        TmdMap<String, String> params = TmdMap.create();
        params.append("groupname", groupname);
        return params;
    }

    @Override
    public String getApiPath() {
        return "/mytio/group/list.tio_x";
    }
}
