/*
 * Describes the request for audio/video chat server details, expecting a TurnServerResp wrapped in
 * BaseResp.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.response.TurnServerResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 音视频聊天相关信息
 */
public class TurnServerReq extends BaseReq<TurnServerResp> {

    /**
     * Takes no arguments, and the class does not override getParams, so it adds no request
     * parameters of its own.
     */
    public TurnServerReq() {
    }

    @Override
    public Type getRespType() {
        return new TypeToken<BaseResp<TurnServerResp>>() {
        }.getType();
    }

    @Override
    public String getPath() {
        return "/mytio/im/turnserver.tio_x";
    }
}
