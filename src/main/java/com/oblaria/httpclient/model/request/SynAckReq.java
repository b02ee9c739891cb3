/*
 * Acknowledges a sync pull by sending its synid to the ack endpoint, and expects a String payload.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 拉取确认
 */
public class SynAckReq extends BaseReq<String> {

    private String synid;

    public SynAckReq(String synid) {
        this.synid = synid;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<String>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        // Builds on super.getParams(), so synid is added to whatever the base class already
        // supplies.
        TmdMap<String, String> params = super.getParams();
        params.append("synid", synid);
        return params;
    }

    @Override
    public String getUrl() {
        return "/mytio/syn/ack.tio_x";
    }
}
