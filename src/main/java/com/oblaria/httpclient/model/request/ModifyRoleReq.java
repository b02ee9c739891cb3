package com.oblaria.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;

import java.lang.reflect.Type;

/** Whether managers may change the group's settings: roleflag 1 on, 2 off. */
public class ModifyRoleReq extends BaseReq<Object> {
    private final String roleflag;
    private final String groupid;

    public ModifyRoleReq(String roleflag, String groupid) {
        this.roleflag = roleflag;
        this.groupid = groupid;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<Object>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        TmdMap<String, String> params = super.getParams();
        params.put("roleflag", roleflag);
        params.put("groupid", groupid);
        return params;
    }

    @Override
    public String getUrl() {
        return "/mytio/group/modifyRoleflag.tio_x";
    }
}
