/*
 * Loads one page of a group's member list together with a search key, and parses the reply as a
 * GroupUserListResp inside the response wrapper.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.oblaria.httpclient.model.response.GroupUserListResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class GroupUserListReq extends BaseReq<GroupUserListResp> {

    private final String groupid;
    private final String pageNumber;
    private final String searchkey;

    /**
     * The arguments run groupid, pageNumber, searchkey, and all of them are passed through as
     * strings with no checks.
     */
    public GroupUserListReq(String groupid, String pageNumber,String searchkey) {
        this.groupid = groupid;
        this.pageNumber = pageNumber;
        this.searchkey = searchkey;
    }

    @Override
    public Type getResponseType() {
        // The TypeToken subclass keeps the generic type for parsing.
        return new TypeToken<BaseResp<GroupUserListResp>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        // Adds the three keys to the base class's params.
        TmdMap<String, String> map = super.getParams();
        map.put("pageNumber", pageNumber);
        map.put("groupid", groupid);
        map.put("searchkey", searchkey);
        return map;
    }

    @Override
    public String getPath() {
        return "/mytio/chat/groupUserList.tio_x";
    }
}
