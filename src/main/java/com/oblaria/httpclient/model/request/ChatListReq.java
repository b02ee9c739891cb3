/*
 * Parameterless request to the chat list endpoint; the reply is parsed as a ChatListResp inside
 * the BaseResp envelope named by getResponseType.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.response.ChatListResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

//消息列表
public class ChatListReq extends BaseReq<ChatListResp> {

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<ChatListResp>>() {
        }.getType();
    }

    @Override
    public String getUrl() {
        return "/mytio/chat/list.tio_x";
    }
}
