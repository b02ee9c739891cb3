/*
 * Describes the request for one page of a group's muted members. The page number, group id and
 * search key are given at construction and added to the base parameters. The answer is parsed as a
 * ForbiddenUserListResp.
 */
package com.oblaria.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.oblaria.httpclient.model.response.ForbiddenUserListResp;

import java.lang.reflect.Type;

/** A page of the group's muted members, searchkey filtering by name. */
public class ForbiddenUserListReq extends BaseReq<ForbiddenUserListResp> {
    /**
     * The page number is held as a String, so the caller formats it, for example "1" for the first
     * page.
     */
    private final String pageNumber;
    private final String groupid;
    private final String searchkey;

    public ForbiddenUserListReq(String pageNumber, String groupid, String searchkey) {
        this.pageNumber = pageNumber;
        this.groupid = groupid;
        this.searchkey = searchkey;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<ForbiddenUserListResp>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        TmdMap<String, String> params = super.getParams();
        params.put("pageNumber", pageNumber);
        params.put("groupid", groupid);
        // searchkey is sent as given; this class does not drop a null or empty key.
        params.put("searchkey", searchkey);
        return params;
    }

    @Override
    public String getUrl() {
        return "/mytio/chat/forbiddenUserList.tio_x";
    }
}
