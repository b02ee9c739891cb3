/*
 * Fetches a group's information as a GroupInfoResp, sending the group id and a userflag value as
 * form parameters.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.oblaria.httpclient.model.response.GroupInfoResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * {
 * <p>
 * code 1
 * msg   内容
 * data
 */
public class GroupInfoReq extends BaseReq<GroupInfoResp> {

    private final String userflag;
    private final String groupid;

    /**
     * The argument order is userflag first, then groupid.
     */
    public GroupInfoReq(String userflag, String groupid) {
        this.userflag = userflag;
        this.groupid = groupid;
    }

    @Override
    public Type getResponseType() {
        // The anonymous TypeToken keeps BaseResp<GroupInfoResp> intact at runtime.
        return new TypeToken<BaseResp<GroupInfoResp>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        // Adds both keys on top of the base class's params rather than to a fresh map.
        TmdMap<String, String> map = super.getParams();
        map.put("userflag", userflag);
        map.put("groupid", groupid);
        return map;
    }

    @Override
    public String getPath() {
        return "/mytio/chat/group.tio_x";
    }
}
