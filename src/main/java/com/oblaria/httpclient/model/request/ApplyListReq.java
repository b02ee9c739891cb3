/*
 * Describes a call with no arguments of its own. It overrides no getParams, so it adds no
 * parameters. It only fixes the path and the ApplyListResp type the answer is parsed into.
 */
package com.oblaria.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.response.ApplyListResp;

import java.lang.reflect.Type;

/** The friend requests sent to the current user. */
public class ApplyListReq extends BaseReq<ApplyListResp> {

    @Override
    public Type getResponseType() {
        // The TypeToken keeps the generic BaseResp<ApplyListResp> type for Gson.
        return new TypeToken<BaseResp<ApplyListResp>>() {
        }.getType();
    }

    @Override
    public String getPath() {
        return "/mytio/chat/applyList.tio_x";
    }
}
