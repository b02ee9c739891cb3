/*
 * Sends one ids string to the gif delete endpoint and reads a Boolean payload from BaseResp.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

//删除表情 多个id
public class GifDeleteReq extends BaseReq<Boolean> {

    /**
     * Several ids travel in this one string, so the caller joins them before construction.
     */
    private final String ids;

    public GifDeleteReq(String ids) {
        this.ids = ids;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<Boolean>>() {
        }.getType();
    }


    @Override
    public TmdMap<String, String> getParams() {
        // A fresh map, so ids is the only parameter sent.
        TmdMap<String, String> params = TmdMap.createStringMap();
        params.add("ids", ids);
        return params;
    }

    @Override
    public String getUrl() {
        return "/mytio/gif/del.tio_x";
    }
}
