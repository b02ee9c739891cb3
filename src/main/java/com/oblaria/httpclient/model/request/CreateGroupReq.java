/*
 * Sends a group name and the member ids to the createGroup endpoint and expects a CreateGroupResp
 * back.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.oblaria.httpclient.model.response.CreateGroupResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/** 创建群聊
 * name = 群名, uidList=成员
 * */
public class CreateGroupReq   extends BaseReq<CreateGroupResp> {

    private final String name;
    /**
     * The member ids arrive as one string, not a list, so the caller must join them before
     * construction.
     */
    private final String uidList;

    public CreateGroupReq(String name, String uidList) {
        this.name = name;
        this.uidList = uidList;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<CreateGroupResp>>() {
        }.getType();
    }
    @Override
    public TmdMap<String, String> getParams() {
        // Builds on the base class's map, adding name and then uidList.
        TmdMap<String, String> params = super.getParams();
        params.add("name", name);
        params.add("uidList", uidList);
        return params;
    }

    @Override
    public String getUrl() {
        return "/mytio/chat/createGroup.tio_x";
    }
}
