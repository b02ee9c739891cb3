/*
 * Sends five string values, mode, duration, uid, groupid and oper, to the forbidden endpoint and
 * expects a ForbiddenResp inside BaseResp.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.oblaria.httpclient.model.response.ForbiddenResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

//禁言
public class ForbiddenReq  extends BaseReq<ForbiddenResp> {

    private final String mode;
    /**
     * Held as a String, so a numeric duration must be formatted by the caller; no parsing or range
     * check happens here.
     */
    private final String duration;
    private final String uid;
    private final String groupid;
    private final String oper;

    public ForbiddenReq(String mode, String duration, String uid, String groupid, String oper) {
        this.mode = mode;
        this.duration = duration;
        this.uid = uid;
        this.groupid = groupid;
        this.oper = oper;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<ForbiddenResp>>() {
        }.getType();
    }
    @Override
    public TmdMap<String, String> getParams() {
        // Starts from an empty map, not super.getParams(), and adds the five values in constructor
        // order with no conversion.
        TmdMap<String, String> params = TmdMap.createStringMap();
        params.add("mode", mode);
        params.add("duration", duration);
        params.add("uid", uid);
        params.add("groupid", groupid);
        params.add("oper", oper);
        return params;
    }

    @Override
    public String getUrl() {
        return "/mytio/chat/forbidden.tio_x";
    }
}
