package com.oblaria.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;

import java.lang.reflect.Type;

/** Whether joining needs a manager's review: joinmode 1 on, 2 off. */
public class ModifyReviewReq extends BaseReq<Object> {
    private final String joinmode;
    private final String groupid;

    public ModifyReviewReq(String joinmode, String groupid) {
        this.joinmode = joinmode;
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
        params.put("joinmode", joinmode);
        params.put("groupid", groupid);
        return params;
    }

    @Override
    public String getUrl() {
        return "/mytio/group/modifyJoinmode.tio_x";
    }
}
