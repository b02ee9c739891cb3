package com.oblaria.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;

import java.lang.reflect.Type;

/** Whether members need to ask before @-ing all: atflag 1 on, 2 off. */
public class ModifyAtApplyReq extends BaseReq<Object> {
    private final String atflag;
    private final String groupid;

    public ModifyAtApplyReq(String atflag, String groupid) {
        this.atflag = atflag;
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
        params.put("atflag", atflag);
        params.put("groupid", groupid);
        return params;
    }

    @Override
    public String getUrl() {
        return "/mytio/group/modifyAtflag.tio_x";
    }
}
