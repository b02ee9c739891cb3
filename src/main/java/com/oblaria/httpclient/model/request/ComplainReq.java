/*
 * Describes the request that files a complaint about one chat, named by chat link id. The id is
 * added to the base parameters, and the answer is parsed as BaseResp<String>.
 */
package com.oblaria.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;

import java.lang.reflect.Type;

/**
 * Complains about a chat (with a friend or of a group).
 */
public class ComplainReq extends BaseReq<String> {
    private final String chatlinkid;

    public ComplainReq(String chatlinkid) {
        this.chatlinkid = chatlinkid;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<String>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        TmdMap<String, String> params = super.getParams();
        // One chatlinkid covers both friend and group chats, so no separate uid or groupid is
        // sent.
        params.add("chatlinkid", chatlinkid);
        return params;
    }

    @Override
    public String getUrl() {
        return "/mytio/chat/complain.tio_x";
    }
}
