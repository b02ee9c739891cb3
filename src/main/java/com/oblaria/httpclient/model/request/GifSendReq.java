/*
 * Describes the HTTP call that sends a gif into a chat. It holds the gif id, chat link id and
 * client message id as immutable fields and reads the reply as a Boolean payload.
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
//    "data":true
//}
public class GifSendReq extends BaseReq<Boolean> {

    /*                  * 表情id       */
    private final String gifid;

    /*                  * 聊天的组id   */
    private final String chatlinkid;

    /*                  * 客户端消息id   */
    private final String rmid;

    public GifSendReq(String gifid, String chatlinkid, String rmid) {
        this.gifid = gifid;
        this.chatlinkid = chatlinkid;
        this.rmid = rmid;
    }

    /**
     * An anonymous TypeToken subclass keeps the full generic type BaseResp<Boolean>, which erasure
     * would drop from a plain class literal.
     */
    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<Boolean>>() {}.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        // Starts from TmdMap.create() rather than the base class's params, so only these three
        // keys are put.
        TmdMap<String, String> params = TmdMap.create();
        params.put("gifid", gifid);
        params.put("chatlinkid", chatlinkid);
        params.put("rmid", rmid);
        return params;
    }

    @Override
    public String getPath() {
        return "/mytio/chat/gif/send.tio_x";
    }
}
