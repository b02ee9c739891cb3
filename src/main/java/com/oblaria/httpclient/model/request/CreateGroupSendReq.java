/*
 * Request to the batch send endpoint that adds no parameters or body of its own; the reply is
 * parsed as CreateGroupSendResp inside BaseResp.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.response.CreateGroupSendResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

//批量发送
public class CreateGroupSendReq  extends BaseReq<CreateGroupSendResp> {
    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<CreateGroupSendResp>>() {
        }.getType();
    }

    @Override
    public String getUrl() {
        return "/mytio/chat/batchSend/act.tio_x";
    }
}
