/*
 * Describes the request that pins or unpins one chat, named by its chat link id. Both values are
 * added to the base parameters, and the answer body is a plain String.
 */
package com.oblaria.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;

import java.lang.reflect.Type;

/**
 * Pins a chat to the top of the list (topflag 1) or unpins it (2).
 */
public class ChatTopReq extends BaseReq<String> {
    private final String chatlinkid;
    private final String topflag;

    public ChatTopReq(String chatlinkid, String topflag) {
        this.chatlinkid = chatlinkid;
        this.topflag = topflag;
    }

    @Override
    public Type getResponseType() {
        // The TypeToken keeps BaseResp<String> as a full generic type so Gson can parse the data
        // field as a String.
        return new TypeToken<BaseResp<String>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        TmdMap<String, String> params = super.getParams();
        params.add("chatlinkid", chatlinkid);
        // topflag is sent exactly as given; this class does not check it against the values its
        // doc names.
        params.add("topflag", topflag);
        return params;
    }

    @Override
    public String getUrl() {
        return "/mytio/chat/top.tio_x";
    }
}
