/*
 * Loads one page of join applications for a group, posting groupid and pageNumber and parsing the
 * reply as a GroupApplyListResp.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.oblaria.httpclient.model.response.GroupApplyListResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class GroupApplyListReq extends BaseReq<GroupApplyListResp> {
    private final String groupid;
    /**
     * The page number is kept as a string and passed through unchanged; this class does no range
     * check.
     */
    private final String pageNumber;

    public GroupApplyListReq(String groupid, String pageNumber) {
        this.groupid = groupid;
        this.pageNumber = pageNumber;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<GroupApplyListResp>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        // Extends the map returned by the base class's getParams, so anything it supplies is sent
        // as well.
        TmdMap<String, String> map = super.getParams();
        map.put("groupid", groupid);
        map.put("pageNumber", pageNumber);
        return map;
    }

    @Override
    public String getPath() {
        return "/mytio/chat/groupApplyList.tio_x";
    }
}
