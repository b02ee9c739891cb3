/*
 * Request to the invite-code update endpoint that adds no parameters of its own, so the params and
 * body it inherits from BaseReq are used unchanged.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.response.ChangeInviteCodeResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 修改邀请码
 */

public class ChangeInviteCodeReq extends BaseReq<ChangeInviteCodeResp> {

    @Override
    public Type getResponseType() {
        // The anonymous TypeToken subclass keeps the full BaseResp<ChangeInviteCodeResp> type,
        // which erasure would otherwise drop.
        return new TypeToken<BaseResp<ChangeInviteCodeResp>>() {
        }.getType();
    }

    @Override
    public String getUrl() {
        return "/mytio/user/updateInvitecode.tio_x";
    }
}
