/*
 * Requests a paged item list for a mode: getParams turns the three string fields into parameters,
 * getApiPath returns the itemlist endpoint, and getResponseType gives the
 * BaseResp<WxCoinItemListResp> type.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.oblaria.httpclient.model.response.WxCoinItemListResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class WxCoinItemListReq extends BaseReq<WxCoinItemListResp> {

    /**
     * 模式
     */
    private String mode;

    /**
     * 页码
     */
    private String pageNumber;

    /**
     * 分页大小
     */
    private String pageSize;

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<WxCoinItemListResp>>() {}.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        // All three values are sent as strings, so page 2 with a size of 20 travels as "2" and
        // "20".
        TmdMap<String, String> params = TmdMap.create();
        params.append("mode", mode);
        params.append("pageNumber", pageNumber);
        params.append("pageSize", pageSize);
        return params;
    }

    @Override
    public String getApiPath() {
        return "/mytio/wxcoin/itemlist.tio_x";
    }
}
