/*
 * Describes a chat read acknowledgement. It posts one chatlinkid to the readAck endpoint and has
 * Gson parse the reply as a BaseResp carrying an Integer.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 聊天确认接口
 */
public class ReadAckReq extends BaseReq<Integer> {

    private final String chatlinkid;

    public ReadAckReq(String chatlinkid) {
        this.chatlinkid = chatlinkid;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<Integer>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        // Built from TmdMap.create() rather than super.getParams(), so chatlinkid is the only
        // parameter added here.
        TmdMap<String, String> params = TmdMap.create();
        params.append("chatlinkid", chatlinkid);
        return params;
    }

    @Override
    public String getUrl() {
        return "/mytio/chat/readAck.tio_x";
    }
}
