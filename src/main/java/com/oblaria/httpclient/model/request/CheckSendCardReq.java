/*
 * Sends one group id to the checkSendCard endpoint; the payload type is Void, so the result is
 * read from the BaseResp envelope alone.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

//群组里查看发送名片是否开启 groupid
public class CheckSendCardReq extends BaseReq<Void> {
    private String groupid;

    public CheckSendCardReq(String groupid) {
        this.groupid = groupid;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<Void>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        // Appends groupid to the map from BaseReq, keeping whatever the base class already put
        // there.
        TmdMap<String, String> params = super.getParams();
        params.add("groupid", groupid);
        return params;
    }

    @Override
    public String getUrl() {
        return "/mytio/chat/checkSendCard.tio_x";
    }
}
