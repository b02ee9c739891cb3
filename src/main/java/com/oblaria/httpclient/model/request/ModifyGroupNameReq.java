/*
 * Describes the request that renames a group. The group id and the new name are added to the base
 * parameters, and the answer is parsed as an untyped BaseResp<Object>.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 修改群名称 (ModifyActivity)
 */
public class ModifyGroupNameReq extends BaseReq<Object> {

    private final String groupid;
    private final String name;

    public ModifyGroupNameReq(String groupid, String name) {
        this.groupid = groupid;
        this.name = name;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<Object>>() {}.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        TmdMap<String, String> map = super.getParams();
        map.put("groupid", groupid);
        // The name is sent as given; its length and emptiness are not checked here.
        map.put("name", name);
        return map;
    }

    @Override
    public String getPath() {
        return "/mytio/group/modifyName.tio_x";
    }
}
