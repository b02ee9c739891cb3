/*
 * Describes the call that lists the members of one group who can be mentioned. The group id and
 * search key are given at construction and added to the base parameters. The answer is parsed as
 * an AtGroupUserListResp inside BaseResp.
 */
package com.oblaria.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.oblaria.httpclient.model.response.AtGroupUserListResp;

import java.lang.reflect.Type;

/**
 * The members of a group one can mention, those matching searchkey when it is set.
 */
public class AtGroupUserListReq extends BaseReq<AtGroupUserListResp> {
    private final String groupid;
    private final String searchkey;

    public AtGroupUserListReq(String groupid, String searchkey) {
        this.groupid = groupid;
        this.searchkey = searchkey;
    }

    @Override
    public Type getResponseType() {
        // The anonymous TypeToken subclass keeps the parameterized type at run time so Gson can
        // build the nested AtGroupUserListResp.
        return new TypeToken<BaseResp<AtGroupUserListResp>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        TmdMap<String, String> params = super.getParams();
        params.add("groupid", groupid);
        // searchkey is added as given, even when the caller passes null or an empty string.
        params.add("searchkey", searchkey);
        return params;
    }

    @Override
    public String getUrl() {
        return "/mytio/chat/atGroupUserList.tio_x";
    }
}
