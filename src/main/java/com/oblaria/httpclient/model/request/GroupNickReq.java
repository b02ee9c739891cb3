/*
 * Sets a group's nick flag through the modifyNickflag endpoint, sending the flag and the group id
 * and reading back a wrapper with an Object payload.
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
public class GroupNickReq extends BaseReq<Object> {

    private final String groupid;
    private final String nickflag;//	1 开启，0 关闭

    /**
     * The flag comes first and the group id second; swapping them would send each value under the
     * other key.
     */
    public GroupNickReq(String nickflag, String groupid) {
        this.groupid = groupid;
        this.nickflag = nickflag;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<Object>>() {}.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        // The keys are added to the base class's params.
        TmdMap<String, String> map = super.getParams();
        map.put("groupid", groupid);
        map.put("nickflag", nickflag);
        return map;
    }

    @Override
    public String getPath() {
        return "/mytio/group/modifyNickflag.tio_x";
    }
}
