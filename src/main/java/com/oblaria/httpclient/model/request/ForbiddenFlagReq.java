/*
 * Sends a user id and a group id to the forbiddenFlag endpoint and reads back a ForbiddenFlagResp
 * inside BaseResp.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.oblaria.httpclient.model.response.ForbiddenFlagResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

//查看我的禁言状态
public class ForbiddenFlagReq extends BaseReq<ForbiddenFlagResp> {
    private final String uid;
    private final String groupid;

    /**
     * Both ids are final and fixed at construction.
     */
    public ForbiddenFlagReq(String uid, String groupid) {
        this.uid = uid;
        this.groupid = groupid;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<ForbiddenFlagResp>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        // A new map is used, so only uid and groupid are sent; any parameters BaseReq.getParams
        // might supply are left out.
        TmdMap<String, String> params = TmdMap.createStringMap();
        params.add("uid", uid);
        params.add("groupid", groupid);
        return params;
    }

    @Override
    public String getUrl() {
        return "/mytio/chat/forbiddenFlag.tio_x";
    }
}
