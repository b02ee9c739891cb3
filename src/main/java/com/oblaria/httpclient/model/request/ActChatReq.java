/*
 * Describes the request that activates a chat with one user, named by uid. The sending side reads
 * three things from an instance: the response type, the parameters and the URL. It uses them to
 * post the call and parse the answer as an ActChatResp inside BaseResp.
 */
package com.oblaria.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.response.ActChatResp;
import com.oblaria.httpclient.model.TmdMap;

import java.lang.reflect.Type;

/**
 * Opens (activates) the chat with a friend: the answer is the chat, made if it did not exist.
 */
public class ActChatReq extends BaseReq<ActChatResp> {
    private final String uid;

    /**
     * The constructor is private, so code outside the class gets an instance only through create.
     */
    private ActChatReq(String uid) {
        this.uid = uid;
    }

    public static ActChatReq create(String uid) {
        return new ActChatReq(uid);
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<ActChatResp>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        TmdMap<String, String> params = super.getParams();
        // The uid is added on top of whatever the base class's getParams returns.
        params.add("uid", uid);
        return params;
    }

    @Override
    public String getUrl() {
        return "/mytio/chat/actChat.tio_x";
    }
}
