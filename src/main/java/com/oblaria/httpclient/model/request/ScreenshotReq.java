/*
 * Reports a screenshot event for a chat, identified by chatmode and bizid, to the screenshot
 * endpoint. The payload type is plain Object, so Gson maps it to generic maps, lists or
 * primitives.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 截屏
 */
public class ScreenshotReq extends BaseReq<Object> {

    private final String chatmode;
    private final String bizid;

    public ScreenshotReq(String chatmode, String bizid) {
        this.chatmode = chatmode;
        this.bizid = bizid;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<Object>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        // Extends the base parameters instead of starting from an empty map.
        TmdMap<String, String> params = super.getParams();
        params.append("chatmode", chatmode);
        params.append("bizid", bizid);
        return params;
    }

    @Override
    public String getUrl() {
        return "/mytio/sys/screenshot.tio_x";
    }
}
