/*
 * Sends an application id and a remark name to the dealApply endpoint and expects a DealApplyResp
 * wrapped in BaseResp.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.oblaria.httpclient.model.response.DealApplyResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class DealApplyReq extends BaseReq<DealApplyResp> {
    private String applyid;
    private String remarkname;

    /**
     * Neither value is checked; remarkname is sent exactly as the caller supplies it.
     */
    public DealApplyReq(String applyid, String remarkname) {
        this.applyid = applyid;
        this.remarkname = remarkname;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<DealApplyResp>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        // Starts from super.getParams(), so base parameters stay, then passes applyid and
        // remarkname to add unchanged.
        TmdMap<String, String> params = super.getParams();
        params.add("applyid", applyid);
        params.add("remarkname", remarkname);
        return params;
    }

    @Override
    public String getUrl() {
        return "/mytio/chat/dealApply.tio_x";
    }
}
