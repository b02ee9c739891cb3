/*
 * Asks the imserver endpoint for the IM server list and parses the reply as an ImServerListResp.
 * It takes no input of its own.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.oblaria.httpclient.model.response.ImServerListResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class ImServerReq extends BaseReq<ImServerListResp> {

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<ImServerListResp>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        // The only parameter is the fixed pair tio_site_from_android=1; no base class params are
        // added.
        TmdMap<String, String> params = TmdMap.create();
        params.put("tio_site_from_android", "1");
        return params;
    }

    @Override
    public String getPath() {
        return "/mytio/im/imserver.tio_x";
    }
}
