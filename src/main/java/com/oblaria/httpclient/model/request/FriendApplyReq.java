/*
 * Sends a target user id and a greeting text to the friendApply endpoint and expects a
 * FriendApplyResp inside BaseResp.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.oblaria.httpclient.model.response.FriendApplyResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class FriendApplyReq extends BaseReq<FriendApplyResp> {
    private String touid;
    private String greet;

    /**
     * greet is stored as given, with no length or null check.
     */
    public FriendApplyReq(String touid, String greet) {
        this.touid = touid;
        this.greet = greet;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<FriendApplyResp>>() {
        }.getType();
    }
    @Override
    public TmdMap<String, String> getParams() {
        // A fresh map means only touid and greet are sent; anything the base class's getParams
        // provides is not included.
        TmdMap<String, String> params = TmdMap.createStringMap();
        params.add("touid", touid);
        params.add("greet", greet);
        return params;
    }

    @Override
    public String getUrl() {
        return "/mytio/chat/friendApply.tio_x";
    }
}
