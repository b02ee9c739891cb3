/*
 * Pulls chat records for sync. It sends a syntime value and reads the reply as BaseResp of
 * SynChatResp.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.oblaria.httpclient.model.response.SynChatResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 拉取对话记录
 */
public class SynChatReq extends BaseReq<SynChatResp> {

    /**
     * Stored as a String and sent unchanged, so its format is whatever the caller passes in.
     */
    private final String syntime;

    public SynChatReq(String syntime) {
        this.syntime = syntime;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<SynChatResp>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        // Adds syntime to the base parameters rather than to an empty map.
        TmdMap<String, String> params = super.getParams();
        params.append("syntime", syntime);
        return params;
    }

    @Override
    public String getUrl() {
        return "/mytio/syn/chat.tio_x";
    }
}
