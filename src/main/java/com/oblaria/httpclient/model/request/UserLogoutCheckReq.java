/*
 * Builds a logout-check request for the given user id, appending uid to the base parameters and
 * expecting an untyped Object result wrapped in BaseResp.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * The Object type argument leaves the result's shape open, so callers must inspect or cast
 * whatever the response holds.
 */
public class UserLogoutCheckReq extends BaseReq<Object> {
    private final String uid;


    public UserLogoutCheckReq(String uid) {
        this.uid = uid;
    }

    @Override
    public Type getRespType() {
        return new TypeToken<BaseResp<Object>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        TmdMap<String, String> params = super.getParams();
        // The uid is final and set only in the constructor, so every call to this method adds the
        // same value.
        params.add("uid", uid);
        return params;
    }

    @Override
    public String getPath() {
        return "/mytio/user/logoutcheck.tio_x";
    }
}
