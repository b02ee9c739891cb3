/*
 * Parameterless request to the grouplimit endpoint, whose reply is read as a CreateGroupLimitResp
 * inside BaseResp; params and body come from BaseReq.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.response.CreateGroupLimitResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**建群限制
 * */
public class CreateGroupLimitReq  extends BaseReq<CreateGroupLimitResp> {
    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<CreateGroupLimitResp>>() {
        }.getType();
    }

    @Override
    public String getUrl() {
        return "/mytio/sys/grouplimit.tio_x";
    }
}
