/*
 * Describes a shared request for one on/off switch of a group. Each subclass passes four values:
 * the switch's parameter name, its value, the group id and its own endpoint URL. getParams and
 * getUrl then read them back.
 */
package com.oblaria.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;

import java.lang.reflect.Type;

/** Turns one switch of a group on ("1") or off ("2"), sent under the switch's own name. */
public class GroupFlagReq extends BaseReq<Object> {
    private final String name, flag, groupid, url;

    public GroupFlagReq(String name, String flag, String groupid, String url) {
        this.name = name;
        this.flag = flag;
        this.groupid = groupid;
        this.url = url;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<Object>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        TmdMap<String, String> params = super.getParams();
        // The key is the name field itself. ModifyAtApplyReq, for example, passes "atflag", so
        // flag "1" goes out as atflag=1 beside groupid.
        params.put(name, flag);
        params.put("groupid", groupid);
        return params;
    }

    @Override
    public String getUrl() {
        // The URL is per instance rather than a constant, which lets every subclass reuse this
        // class with its own endpoint.
        return url;
    }
}
