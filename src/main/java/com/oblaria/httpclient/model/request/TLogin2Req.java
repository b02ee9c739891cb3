/*
 * Describes the third-party login call: the four constructor values are sent as form params under
 * their own names to /mytio/tlogin/2.tio_x, and the reply is read as a BaseResp wrapping
 * TLogin2Resp.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.oblaria.httpclient.model.response.TLogin2Resp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 第三方登录（QQ/微信）：平台返回的用户标识
 */
public class TLogin2Req extends BaseReq<TLogin2Resp> {

    private final String type;
    private final String openid;
    private final String nick;
    private final String avatar;

    public TLogin2Req(String type, String openid, String nick, String avatar) {
        this.type = type;
        this.openid = openid;
        this.nick = nick;
        this.avatar = avatar;
    }

    @Override
    public Type getResponseType() {
        // The anonymous subclass keeps the full generic type at run time, so Gson parses the data
        // inside BaseResp as TLogin2Resp and not as a plain map.
        return new TypeToken<BaseResp<TLogin2Resp>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        TmdMap<String, String> params = TmdMap.create();
        params.append("type", type);
        params.append("openid", openid);
        params.append("nick", nick);
        params.append("avatar", avatar);
        return params;
    }

    @Override
    public String getPath() {
        return "/mytio/tlogin/2.tio_x";
    }
}
