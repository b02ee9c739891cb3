/*
 * Deprecated request for the friend list one page at a time: it sends only pageNumber to the
 * myFriends endpoint and reads the reply as BaseResp<WxMyFriendsResp>.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.oblaria.httpclient.model.response.WxMyFriendsResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

@Deprecated
public class WxMyFriendsReq extends BaseReq<WxMyFriendsResp> {

    /**
     * pageNumber
     */
    private String  pageNumber;

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<WxMyFriendsResp>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        TmdMap<String, String> params = TmdMap.create();
        // No page size is sent, so the length of each page is whatever the endpoint returns for a
        // given pageNumber string.
        params.append("pageNumber", pageNumber);
        return params;
    }

    @Override
    public String getApiPath() {
        return "/mytio/friend/myFriends.tio_x";
    }
}
