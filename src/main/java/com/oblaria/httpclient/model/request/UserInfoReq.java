/*
 * Builds the user profile lookup by id, used for friend details and user search, sending only the
 * uid and expecting a UserInfoResp wrapped in BaseResp.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.oblaria.httpclient.model.response.UserInfoResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 好友资料，查找用户
 */
public class UserInfoReq extends BaseReq<UserInfoResp> {

    // 用户id
    private String uid;

    public UserInfoReq(String uid) {
        // The explicit super() call changes nothing; the base constructor would run anyway.
        super();
        this.uid = uid;
    }

    @Override
    public Type getRespType() {
        return new TypeToken<BaseResp<UserInfoResp>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        // Starts from TmdMap.create() rather than super.getParams(), so unlike the other requests
        // here, whatever the base map would hold is not sent; only uid is.
        TmdMap<String, String> params = TmdMap.create();
        params.add("uid", uid);
        return params;
    }

    @Override
    public String getPath() {
        return "/mytio/user/info.tio_x";
    }
}
