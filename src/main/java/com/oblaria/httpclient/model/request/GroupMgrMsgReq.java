/*
 * Reads from the managerUser endpoint for one group and parses the reply as a GroupMgrMsgResp
 * inside the response wrapper. The group id is its only input.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.oblaria.httpclient.model.response.GroupMgrMsgResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class GroupMgrMsgReq extends BaseReq<GroupMgrMsgResp> {

    /*                  * 群ID    */
    private final String groupid;

    public GroupMgrMsgReq(String groupid) {
        this.groupid = groupid;
    }

    @Override
    public Type getResponseType() {
        // The payload type is captured by the TypeToken subclass so that the parser can build a
        // GroupMgrMsgResp.
        return new TypeToken<BaseResp<GroupMgrMsgResp>>() {}.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        // A fresh map from TmdMap.create() that holds just groupid.
        TmdMap<String, String> params = TmdMap.create();
        params.put("groupid", groupid);
        return params;
    }

    @Override
    public String getPath() {
        return "/mytio/group/managerUser.tio_x";
    }
}
