/*
 * Describes the call that lists the friends the caller could still add to a group. The group id
 * and search key are fixed at construction and added to the base parameters. The answer is parsed
 * as an ApplyGroupFdListResp wrapped in BaseResp.
 */
package com.oblaria.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.oblaria.httpclient.model.response.ApplyGroupFdListResp;

import java.lang.reflect.Type;

/** The caller's friends who are not in the group yet, searchkey filtering by name. */
public class ApplyGroupFdListReq extends BaseReq<ApplyGroupFdListResp> {
    private final String groupid;
    private final String searchkey;

    public ApplyGroupFdListReq(String groupid, String searchkey) {
        this.groupid = groupid;
        this.searchkey = searchkey;
    }

    @Override
    public Type getResponseType() {
        // The anonymous TypeToken subclass keeps the full generic type
        // BaseResp<ApplyGroupFdListResp> at run time, which a class literal would lose to erasure,
        // so Gson can fill the nested response.
        return new TypeToken<BaseResp<ApplyGroupFdListResp>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        TmdMap<String, String> params = super.getParams();
        // Both values go in as given; neither is checked for null or empty here.
        params.put("groupid", groupid);
        params.put("searchkey", searchkey);
        return params;
    }

    @Override
    public String getUrl() {
        return "/mytio/chat/applyGroupFdList.tio_x";
    }
}
