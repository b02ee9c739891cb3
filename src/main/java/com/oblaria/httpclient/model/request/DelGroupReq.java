/*
 * Sends a user id and a group id to the delGroup endpoint and parses the reply as DelGroupResp
 * inside BaseResp.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.oblaria.httpclient.model.response.DelGroupResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**删除或者退出群组
 *
 * */
public class DelGroupReq extends BaseReq<DelGroupResp> {

    private String uid;
    private String groupid;

    /**
     * Takes uid before groupid, the same order in which getParams adds them.
     */
    public DelGroupReq(String uid, String groupid) {
        this.uid = uid;
        this.groupid = groupid;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<DelGroupResp>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        // Adds to super.getParams() rather than a new map, so inherited parameters are kept.
        TmdMap<String, String> params = super.getParams();
        params.add("uid", uid);
        params.add("groupid", groupid);
        return params;
    }

    @Override
    public String getUrl() {
        return "/mytio/chat/delGroup.tio_x";
    }
}
