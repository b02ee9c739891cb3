/*
 * Request for the recent list with no parameters of its own; it overrides only the response type
 * and the API path, so any getParams it has comes from BaseReq.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.response.WxRecentListResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class WxRecentListReq extends BaseReq<WxRecentListResp> {

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<WxRecentListResp>>() {
        }.getType();
    }

    @Override
    public String getApiPath() {
        return "/mytio/wx/recent.tio_x";
    }
}
