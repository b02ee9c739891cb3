/*
 * Deletes a batch message by id through the batchSend/del endpoint, posting the id as the only
 * form parameter and reading a String payload.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

//{
//    "code":1,
//    "msg":"success",
//    "data":"success"
//}
public class GroupSendDeleteReq extends BaseReq<String> {

    /*                  * id       */
    private final String id;

    public GroupSendDeleteReq(String id) {
        this.id = id;
    }

    @Override
    public Type getResponseType() {
        // The TypeToken subclass preserves BaseResp<String> for the parser.
        return new TypeToken<BaseResp<String>>() {}.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        // A fresh TmdMap.create() map, so nothing from the base class's params is added.
        TmdMap<String, String> params = TmdMap.create();
        params.put("id", id);
        return params;
    }

    @Override
    public String getPath() {
        return "/mytio/chat/batchSend/del.tio_x";
    }
}
