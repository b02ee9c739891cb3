/*
 * Describes the request that clears one chat's history, named by chat link id. The id is added to
 * the base parameters, and the answer is parsed as BaseResp<String>.
 */
package com.oblaria.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;

import java.lang.reflect.Type;

/**
 * Clears a chat's history for the user.
 */
public class ClearMsgReq extends BaseReq<String> {
    private final String chatlinkid;

    public ClearMsgReq(String chatlinkid) {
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
        // The chat link id is the only parameter added here; a null id is passed through
        // unchecked.
        params.add("chatlinkid", chatlinkid);
        return params;
    }

    @Override
    public String getUrl() {
        return "/mytio/chat/clearMsg.tio_x";
    }
}
