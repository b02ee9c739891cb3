/*
 * Describes the discovery-page list request: a fixed path, no parameters of its own, and a
 * response type naming a list of TabDisCoverListResp items wrapped in BaseResp.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.response.TabDisCoverListResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * [发现]页列表
 * 
 */
public class TabDisCoverListReq extends BaseReq<List<TabDisCoverListResp>> {

    @Override
    public Type getRespType() {
        // The anonymous TypeToken subclass keeps the full generic type at runtime, which a class
        // literal would lose to erasure.
        return new TypeToken<BaseResp<List<TabDisCoverListResp>>>() {
        }.getType();
    }
    
    @Override
    public String getPath() {
        return "/mytio/sys/discovery/list.tio_x";
    }
}
