/*
 * Builds the user search call: the constructor stores a page number and a nickname-or-id query,
 * getParams sends both as string parameters, getApiPath names the endpoint, and getResponseType
 * gives BaseResp wrapping UserSearchResp as the expected reply.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.oblaria.httpclient.model.response.UserSearchResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class UserSearchReq extends BaseReq<UserSearchResp> {

    private String pageNumber;

    //用户昵称/用户id
    private String nick;

    public UserSearchReq(String pageNumber, String nick) {
        this.pageNumber = pageNumber;
        this.nick = nick;
    }

    @Override
    public Type getResponseType() {
        // The anonymous TypeToken subclass keeps the generic argument UserSearchResp, which
        // erasure would drop from a plain class literal.
        return new TypeToken<BaseResp<UserSearchResp>>() {}.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        TmdMap<String, String> params = TmdMap.create();
        params.append("pageNumber", pageNumber);
        params.append("nick", nick);
        return params;
    }

    @Override
    public String getApiPath() {
        return "/mytio/user/search.tio_x";
    }

}
