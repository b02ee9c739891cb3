/*
 * Removes users from a group through the kickGroup endpoint. It sends the user ids, the group id
 * and whether their messages are deleted too, and reads a String payload.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class KickGroupReq extends BaseReq<String> {

    /*            string      * 被踢的人id        */
    private String uids;

    /*            string      * 踢人的群id        */
    private String groupid;


    /*            string      * 是否删除所有消息也删除        */
    private String delMsg;


    public KickGroupReq(String uids, String groupid, boolean delMsg) {
        this.uids = uids;
        this.groupid = groupid;
        // The boolean is turned into text here, so true is sent as "true" and false as "false".
        this.delMsg = String.valueOf(delMsg);
    }


    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<String>>() {}.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        // The keys are added on top of the base class's params.
        TmdMap<String, String> params = super.getParams();
        params.put("uids", uids);
        params.put("groupid", groupid);
        params.put("delMsg", delMsg);
        return params;
    }

    @Override
    public String getPath() {
        return "/mytio/chat/kickGroup.tio_x";
    }
}
