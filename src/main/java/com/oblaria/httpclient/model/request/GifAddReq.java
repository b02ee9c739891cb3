/*
 * Sends a chat mode and a message id to the gif collect endpoint and expects a GifAddResp inside
 * BaseResp.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.oblaria.httpclient.model.response.GifAddResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

//表情收藏
public class GifAddReq extends BaseReq<GifAddResp> {
    private String chatmode;
    private String mid;

    /**
     * Both values are strings passed through unchanged.
     */
    public GifAddReq(String chatmode, String mid) {
        this.chatmode = chatmode;
        this.mid = mid;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<GifAddResp>>() {
        }.getType();
    }
    @Override
    public TmdMap<String, String> getParams() {
        // Adds chatmode and mid to the map the base class returns, so inherited parameters are
        // kept.
        TmdMap<String, String> params = super.getParams();
        params.add("chatmode", chatmode);
        params.add("mid", mid);
        return params;
    }
    @Override
    public String getUrl() {
        return "/mytio/gif/collect.tio_x";
    }
}
