/*
 * Builds the account logout request for a user, appending the user id and a code to the base
 * parameters and expecting an untyped Object result wrapped in BaseResp.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 用户注销
 */
public class UserLogoutReq extends BaseReq<Object> {

    private final String uid;
    /**
     * Both fields are final and stored unchecked, so one instance always sends the same uid and
     * code pair.
     */
    private final String code;

    public UserLogoutReq(String uid, String code) {
        this.uid = uid;
        this.code = code;
    }

    @Override
    public Type getRespType() {
        return new TypeToken<BaseResp<Object>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        // Appends uid and then code to the base map; a null or empty code is passed on as given,
        // with no check here.
        TmdMap<String, String> params = super.getParams();
        params.add("uid", uid);
        params.add("code", code);
        return params;
    }

    @Override
    public String getPath() {
        return "/mytio/user/logout.tio_x";
    }
}
