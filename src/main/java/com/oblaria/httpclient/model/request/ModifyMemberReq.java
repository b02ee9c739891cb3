package com.oblaria.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;

import java.lang.reflect.Type;

/** Whether members see the member list: memberflag 1 on, 2 off. */
public class ModifyMemberReq extends BaseReq<Object> {
    private final String memberflag;
    private final String groupid;

    public ModifyMemberReq(String memberflag, String groupid) {
        this.memberflag = memberflag;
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
        params.put("memberflag", memberflag);
        params.put("groupid", groupid);
        return params;
    }

    @Override
    public String getUrl() {
        return "/mytio/group/modifyMemberflag.tio_x";
    }
}
