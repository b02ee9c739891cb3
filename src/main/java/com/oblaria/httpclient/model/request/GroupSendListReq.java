/*
 * Lists batch messages one page at a time from the batchSend/list endpoint. The page number and a
 * type value are posted, and the reply is parsed as a GroupSendListResp.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.oblaria.httpclient.model.response.GroupSendListResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class GroupSendListReq extends BaseReq<GroupSendListResp> {

    /*                  * 页数       */
    private final String pageNumber;

    /**
     * Sent as it is under the key type; this class gives its values no meaning.
     */
    private final String type;

    public GroupSendListReq(String pageNumber, String type) {
        this.pageNumber = pageNumber;
        this.type = type;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<GroupSendListResp>>() {}.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        // Starts from TmdMap.create(), not from the base class's params.
        TmdMap<String, String> params = TmdMap.create();
        params.put("pageNumber", pageNumber);
        params.put("type", type);
        return params;
    }

    @Override
    public String getPath() {
        return "/mytio/chat/batchSend/list.tio_x";
    }
}
