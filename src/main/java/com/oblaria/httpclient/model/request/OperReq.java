package com.oblaria.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;

import java.lang.reflect.Type;

/**
 * An operation of the caller on its own place in a group: clear its chat record, pin or unpin
 * the group chat, turn do-not-disturb on or off.
 */
public class OperReq extends BaseReq<String> {
    /**
     * These are the values for oper. The constructor takes any other string too, without checking.
     */
    public static final String CLEAR = "clear", TOP = "top", UNTOP = "untop", MSGFREE = "msgfree", MSGON = "msgon";

    private final String groupid;
    private final String oper;

    public OperReq(String groupid, String oper) {
        this.groupid = groupid;
        this.oper = oper;
    }

    /** Clears the caller's chat record of the group. */
    public static OperReq forGroup(String groupid) {
        // Only clear has a factory. Pinning and do-not-disturb go through the constructor with
        // TOP, UNTOP, MSGFREE or MSGON.
        return new OperReq(groupid, CLEAR);
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<String>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        TmdMap<String, String> params = super.getParams();
        params.put("groupid", groupid);
        params.put("oper", oper);
        return params;
    }

    @Override
    public String getUrl() {
        return "/mytio/chat/groupOper.tio_x";
    }
}
