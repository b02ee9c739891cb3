/*
 * Resends an earlier batch message by its id to the batchSend/again endpoint and reads a String
 * payload. The id is not set in a constructor but through setId.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;

//{
//    "code":1,
//    "msg":"success",
//    "data":"success"
//}
public class GroupSendAgainReq extends BaseReq<String> {

    /*                  * id       */
    private String id;

    /**
     * Until this is called the id stays null, and that null is what getParams puts under the key
     * id.
     */
    public void setId(String id) {
        this.id = id;
    }


    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<String>>() {}.getType();
    }

    /**
     * Adds no files of its own and only returns what the base class gives.
     */
    @Override
    public TmdMap<String, File> getFiles() {
        return super.getFiles();
    }

    @Override
    public TmdMap<String, String> getParams() {
        // id is set through setId before the request is sent.
        TmdMap<String, String> params = TmdMap.create();
        params.put("id", id);
        return params;
    }

    @Override
    public String getPath() {
        return "/mytio/chat/batchSend/again.tio_x";
    }
}
