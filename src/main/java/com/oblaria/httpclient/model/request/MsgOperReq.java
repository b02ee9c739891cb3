/*
 * Describes the request for one action on one message. The chat link id, the message id and an
 * operation code are added to the base parameters. The answer is parsed as BaseResp<String>.
 */
package com.oblaria.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;

import java.lang.reflect.Type;

/**
 * An operation on one message of a chat: 1 delete (for oneself), 9 withdraw, 12 pin, 13 unpin.
 */
public class MsgOperReq extends BaseReq<String> {
    private final String chatlinkid;
    private final String mid;
    private final String oper;

    public MsgOperReq(String chatlinkid, String mid, String oper) {
        this.chatlinkid = chatlinkid;
        this.mid = mid;
        this.oper = oper;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<String>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        TmdMap<String, String> params = super.getParams();
        params.add("chatlinkid", chatlinkid);
        params.add("mid", mid);
        // oper is a code string passed through unchecked, for example "9" to withdraw per the
        // class doc.
        params.add("oper", oper);
        return params;
    }

    @Override
    public String getUrl() {
        return "/mytio/chat/msgOper.tio_x";
    }
}
