/*
 * Sends a user id, a group id and a group role to the group manager endpoint, expecting a response
 * wrapper with an untyped Object payload.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 *
 * data
 * code 1
 * msg   内容
 */
public class GroupManagerReq extends BaseReq<Object> {

    private final String uid;
    private final String groupid;
    private final String grouprole;

    /**
     * Arguments follow the field order uid, groupid, grouprole, and all three go out unchanged as
     * form values.
     */
    public GroupManagerReq(String uid ,String groupid ,String grouprole) {
        this.uid = uid;
        this.groupid = groupid;
        this.grouprole = grouprole;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<Object>>() {}.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        // Starts from TmdMap.create(), so the base class's params are not included.
        TmdMap<String, String> map = TmdMap.create();
        map.put("uid", uid);
        map.put("groupid", groupid);
        map.put("grouprole", grouprole);
        return map;
    }

    @Override
    public String getPath() {
        return "/mytio/group/manager.tio_x";
    }
}
