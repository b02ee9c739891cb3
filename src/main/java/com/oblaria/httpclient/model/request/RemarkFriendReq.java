/*
 * Requests the list of friends the user has given remarks to. No request fields are defined, so
 * any parameters come from the base class, and the reply parses as BaseResp of
 * RemarkFriendListResp.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.response.RemarkFriendListResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 获取已备注的好友列表
 */
public class RemarkFriendReq extends BaseReq<RemarkFriendListResp> {

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<RemarkFriendListResp>>() {
        }.getType();
    }

    @Override
    public String getUrl() {
        return "/mytio/chat/remarkedFriends.tio_x";
    }
}
