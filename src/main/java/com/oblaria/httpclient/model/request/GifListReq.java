/*
 * Requests one page of the gif list, sending pageNumber and pageSize as strings, and parses the
 * reply as GifListResp inside BaseResp.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.oblaria.httpclient.model.response.GifListResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

//表情列表
public class GifListReq extends BaseReq<GifListResp> {

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<GifListResp>>() {
        }.getType();
    }

    /**
     * Declared after getResponseType, but still set by the constructor before any call to
     * getParams can read them.
     */
    private final String pageNumber;
    private final String pageSize;

    public GifListReq(String pageNumber, String pageSize) {
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
    }
    @Override
    public TmdMap<String, String> getParams() {
        // A new map rather than super.getParams(); both page values go in as passed, so "1" and
        // "20" map pageNumber to 1 and pageSize to 20, with no check that they are numbers.
        TmdMap<String, String> params = TmdMap.createStringMap();
        params.add("pageNumber", pageNumber);
        params.add("pageSize", pageSize);
        return params;
    }

    @Override
    public String getUrl() {
        return "/mytio/gif/list.tio_x";
    }
}
