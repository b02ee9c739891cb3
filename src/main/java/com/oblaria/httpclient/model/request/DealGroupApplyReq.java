/*
 * Sends two ids and a reject flag to the dealGroupApply endpoint, expecting an untyped
 * BaseResp<Object> back.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

//处理申请成员进群（同意或拒绝）
public class DealGroupApplyReq extends BaseReq<Object> {
    private final String mid;
    private final String aid;
    private final boolean reject;

    public DealGroupApplyReq(String mid, String aid, boolean reject) {
        this.mid = mid;
        this.aid = aid;
        this.reject = reject;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<Object>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        // A fresh map, so nothing from BaseReq.getParams is included; the keys go in as aid, mid,
        // reject, while the constructor takes mid first, so callers must not swap the two ids.
        TmdMap<String, String> params = TmdMap.createStringMap();
        params.add("aid", aid);
        params.add("mid", mid);
        // String.valueOf turns the flag into the text "true" or "false", so reject=false sends the
        // string "false".
        params.add("reject", String.valueOf(reject));
        return params;
    }

    @Override
    public String getUrl() {
        return "/mytio/chat/dealGroupApply.tio_x";
    }
}
