/*
 * Describes the request that invites several users into a group. A comma-joined uid string and the
 * group id are added to the base parameters, and the answer is parsed as BaseResp<String>.
 */
package com.oblaria.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;

import java.lang.reflect.Type;

/** Invites users (uids joined with ",") into the group. */
public class JoinGroupReq extends BaseReq<String> {
    private final String uids;
    private final String groupid;

    public JoinGroupReq(String uids, String groupid) {
        this.uids = uids;
        this.groupid = groupid;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<String>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        TmdMap<String, String> params = super.getParams();
        // uids is one already-joined string, for example "7,9" for two users; no splitting or
        // joining happens here.
        params.put("uids", uids);
        params.put("groupid", groupid);
        return params;
    }

    @Override
    public String getUrl() {
        return "/mytio/chat/joinGroup.tio_x";
    }
}
