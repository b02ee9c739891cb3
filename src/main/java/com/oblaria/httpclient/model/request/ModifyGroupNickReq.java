/*
 * Describes the request that changes the caller's own nickname inside one group. The group id and
 * nick are added to the base parameters, and the answer is parsed as BaseResp<Object>.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 修改我在本群的昵称 (ModifyActivity)
 */
public class ModifyGroupNickReq extends BaseReq<Object> {

    private final String groupid;
    private final String nick;

    public ModifyGroupNickReq(String groupid, String nick) {
        this.groupid = groupid;
        this.nick = nick;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<Object>>() {}.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        TmdMap<String, String> map = super.getParams();
        map.put("groupid", groupid);
        // The nick goes out unchecked; an empty string is passed through as is.
        map.put("nick", nick);
        return map;
    }

    @Override
    public String getPath() {
        return "/mytio/group/modifyNick.tio_x";
    }
}
