/*
 * Describes the request that sends a user's or a group's card to a friend or into a group. The
 * fields are copied onto a fresh parameter map under the server's key names.
 */
package com.oblaria.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;

import java.lang.reflect.Type;

/** 发送名片: the card (a user's or a group's id) goes to a friend (touid) or into a group (togroupid). */
public class ShareCardReq extends BaseReq<String> {
    private final String cardid;
    private final String touid;
    private final String togroupid;
    /** "1" a user's card, "2" a group's. */
    private final String cardtype;

    public ShareCardReq(String cardid, String touid, String togroupid, String cardtype) {
        this.cardid = cardid;
        this.touid = touid;
        this.togroupid = togroupid;
        this.cardtype = cardtype;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<String>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        TmdMap<String, String> params = TmdMap.create();
        params.append("cardid", cardid);
        // The field names and the wire keys differ: touid is sent as "uids" and togroupid as
        // "groupids", the same keys MsgForwardReq uses for its targets.
        params.append("uids", touid);
        params.append("groupids", togroupid);
        // cardtype is passed through as given and is not checked against "1" or "2".
        params.append("cardtype", cardtype);
        return params;
    }

    @Override
    public String getPath() {
        return "/mytio/chat/shareCard.tio_x";
    }
}
