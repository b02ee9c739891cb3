package com.oblaria.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.oblaria.httpclient.model.response.internal.ChatListBean;

import java.lang.reflect.Type;

/**
 * Opens (activates) one's chat of a group: the answer is the chat as the chat list has it, whose id
 * is the chat link id.
 */
public class ActGroupChatReq extends BaseReq<ActGroupChatReq.Resp> {
    private final String groupid;

    public static class Resp {
        public ChatListBean chat;
    }

    public ActGroupChatReq(String groupid) {
        this.groupid = groupid;
    }

    @Override
    public Type getResponseType() {
        // The anonymous TypeToken subclass keeps the generic Resp type for Gson, which a plain
        // class literal would lose.
        return new TypeToken<BaseResp<Resp>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        TmdMap<String, String> params = super.getParams();
        // A null groupid is left out.
        params.add("groupid", groupid);
        return params;
    }

    @Override
    public String getUrl() {
        // Same path as ActChatReq; only the parameter differs, groupid here instead of uid.
        return "/mytio/chat/actChat.tio_x";
    }
}
