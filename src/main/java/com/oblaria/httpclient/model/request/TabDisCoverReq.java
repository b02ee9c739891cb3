/*
 * Describes the discovery-page status request, which sends no parameters of its own and expects a
 * Boolean wrapped in BaseResp.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * [发现]页状态
 * 
 */
public class TabDisCoverReq extends BaseReq<Boolean> {

    @Override
    public Type getRespType() {
        // The Boolean parameter must match the BaseReq<Boolean> type argument for callers to
        // receive the right result type.
        return new TypeToken<BaseResp<Boolean>>() {
        }.getType();
    }
    
    @Override
    public String getPath() {
        return "/mytio/sys/discovery/status.tio_x";
    }
}
