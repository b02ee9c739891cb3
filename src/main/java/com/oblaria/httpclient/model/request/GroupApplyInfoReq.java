/*
 * Fetches the details of one group application, identified by aid, and reads the reply as a
 * response wrapper whose data is a GroupApplyInfoResp.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.oblaria.httpclient.model.response.GroupApplyInfoResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 *  data
 * code 1
 * msg   内容
 */
public class GroupApplyInfoReq extends BaseReq<GroupApplyInfoResp> {

    /**
     * Sent unchanged as the only form parameter, under the key aid.
     */
    private final String aid;

    public GroupApplyInfoReq(String aid) {
        this.aid = aid;
    }

    @Override
    public Type getResponseType() {
        // The TypeToken subclass carries the generic payload type past erasure for the JSON
        // parser.
        return new TypeToken<BaseResp<GroupApplyInfoResp>>() {}.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        TmdMap<String, String> map = TmdMap.create();
        map.put("aid", aid);
        return map;
    }

    @Override
    public String getPath() {
        return "/mytio/chat/groupApplyInfo.tio_x";
    }
}
