/*
 * Sends one target user id to the delFriend endpoint and reads the payload as a String inside
 * BaseResp.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

//删除好友
public class DelFriendReq extends BaseReq<String> {

    private String touid;

    public DelFriendReq(String touid) {
        this.touid = touid;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<String>>() {
        }.getType();
    }
    @Override
    public TmdMap<String, String> getParams() {
        // Reuses the base class's parameter map, so touid is added to whatever BaseReq already
        // supplies.
        TmdMap<String, String> params = super.getParams();
        params.add("touid", touid);
        return params;
    }

    @Override
    public String getUrl() {
        return "/mytio/chat/delFriend.tio_x";
    }
}
