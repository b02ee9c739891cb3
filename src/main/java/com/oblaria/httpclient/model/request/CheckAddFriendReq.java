/*
 * Asks the checkAddFriend endpoint about one target user id and expects an Integer result inside
 * BaseResp.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

//查看是否可以加好友
public class CheckAddFriendReq extends BaseReq<Integer> {
    private String touid;

    public CheckAddFriendReq(String touid) {
        this.touid = touid;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<Integer>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        // Builds a fresh map instead of calling super.getParams(), so only touid is sent and
        // nothing the base class might add is included.
        TmdMap<String, String> params = TmdMap.createStringMap();
        params.add("touid", touid);
        return params;
    }

    @Override
    public String getUrl() {
        return "/mytio/chat/checkAddFriend.tio_x";
    }
}
