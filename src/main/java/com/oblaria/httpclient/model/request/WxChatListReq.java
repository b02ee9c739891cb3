/*
 * Deprecated request for a group's chat list: it sends a group id and a starting message id to the
 * queryChatList endpoint and expects a BaseResp around WxChatListResp.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.oblaria.httpclient.model.response.WxChatListResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

@Deprecated
public class WxChatListReq extends BaseReq<WxChatListResp> {
    private String groupid;

    /**
     * 开始消息id
     */
    private String startMid;

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<WxChatListResp>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        TmdMap<String, String> params = TmdMap.create();
        // Parameters are appended in a fixed order, groupid then startMid, both as plain strings.
        params.append("groupid", groupid);
        params.append("startMid", startMid);
        return params;
    }

    @Override
    public String getApiPath() {
        return "/mytio/group/queryChatList.tio_x";
    }
}
