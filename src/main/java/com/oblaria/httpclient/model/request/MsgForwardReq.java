/*
 * Describes the request that forwards messages from one chat. It names the source chat, the
 * message ids and the target users or groups. Only the fields given at construction are sent, on a
 * fresh parameter map.
 */
package com.oblaria.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;

import java.lang.reflect.Type;

/** 转发消息: the message mids of the chat chatlinkid goes to a friend (uids) or into a group (groupids). */
public class MsgForwardReq extends BaseReq<String> {
    private final String chatlinkid;
    private final String mids;
    private final String uids;
    private final String groupids;

    public MsgForwardReq(String chatlinkid, String mids, String uids, String groupids) {
        this.chatlinkid = chatlinkid;
        this.mids = mids;
        this.uids = uids;
        this.groupids = groupids;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<String>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        // Starts from TmdMap.create() instead of super.getParams(), so these four keys are the
        // only ones this method adds.
        TmdMap<String, String> params = TmdMap.create();
        params.append("chatlinkid", chatlinkid);
        params.append("mids", mids);
        // uids and groupids are both appended, even when one of them is null because the target is
        // only a friend or only a group.
        params.append("uids", uids);
        params.append("groupids", groupids);
        return params;
    }

    @Override
    public String getPath() {
        return "/mytio/chat/msgForward.tio_x";
    }
}
