/*
 * Sends a group id and an applying user id to the checkCardJoinGroup endpoint and reads back an
 * Integer wrapped in BaseResp.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

//检查是否可以进入群组
public class CheckCardJoinGroupReq extends BaseReq<Integer> {
    /**
     * Final and set once in the constructor, so one instance always sends the same pair of ids.
     */
    private final String groupid;
    private final String applyuid;

    public CheckCardJoinGroupReq(String groupid, String applyuid) {
        this.groupid = groupid;
        this.applyuid = applyuid;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<Integer>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        // Extends the base class's map rather than a fresh one, so any inherited parameters travel
        // with groupid and applyuid.
        TmdMap<String, String> params = super.getParams();
        params.add("groupid", groupid);
        params.add("applyuid", applyuid);
        return params;
    }

    @Override
    public String getUrl() {
        return "/mytio/chat/checkCardJoinGroup.tio_x";
    }
}
