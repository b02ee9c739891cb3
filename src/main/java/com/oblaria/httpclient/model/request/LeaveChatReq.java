/*
 * Calls the leaveChat endpoint with no fields of its own and reads a String payload.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

//{
//    "code":1,
//    "msg":"success",
//    "data":""
//}
public class LeaveChatReq extends BaseReq<String> {

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<String>>() {}.getType();
    }

    /**
     * Since getParams is not overridden, the parameters come only from the base class.
     */
    @Override
    public String getPath() {
        return "/mytio/chat/leaveChat.tio_x";
    }
}
