/*
 * Posts a group's leave notice flag to the modifyLeavenoticeflag endpoint and expects a response
 * wrapper whose data is left untyped as Object.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 *  data
 * code 1
 * msg   内容
 */
public class GroupLeaveReq extends BaseReq<Object> {

    private final String groupid;
    private final String leavenoticeflag;//	1 开启，0 关闭

    /**
     * The flag comes first and the group id second, the reverse of the field order, so callers
     * must pass them in that order.
     */
    public GroupLeaveReq(String leavenoticeflag,String groupid) {
        this.groupid = groupid;
        this.leavenoticeflag = leavenoticeflag;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<Object>>() {}.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        // Built on the base class's params.
        TmdMap<String, String> map = super.getParams();
        map.put("groupid", groupid);
        map.put("leavenoticeflag", leavenoticeflag);
        return map;
    }

    @Override
    public String getPath() {
        return "/mytio/group/modifyLeavenoticeflag.tio_x";
    }
}
