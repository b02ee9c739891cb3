/*
 * Describes the request that switches do-not-disturb for the chat with one user. The target uid
 * and the flag are added to the base parameters, and the answer is parsed as BaseResp<String>.
 */
package com.oblaria.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;

import java.lang.reflect.Type;

/**
 * Turns do-not-disturb with a friend on (msgfreeflag 1) or off (2).
 */
public class MsgFreeFlagReq extends BaseReq<String> {
    private final String touid;
    private final String msgfreeflag;

    public MsgFreeFlagReq(String touid, String msgfreeflag) {
        this.touid = touid;
        this.msgfreeflag = msgfreeflag;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<String>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        TmdMap<String, String> params = super.getParams();
        params.add("touid", touid);
        // msgfreeflag is sent exactly as the caller gives it; this class does not restrict it to
        // the documented values.
        params.add("msgfreeflag", msgfreeflag);
        return params;
    }

    @Override
    public String getUrl() {
        return "/mytio/chat/msgFreeFlag.tio_x";
    }
}
