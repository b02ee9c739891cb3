package com.oblaria.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;

import java.lang.reflect.Type;

/** Whether members may add each other as friends: friendflag 1 on, 2 off. */
public class ModifyFriendFlagReq extends BaseReq<Object> {
    private final String friendflag;
    private final String groupid;

    public ModifyFriendFlagReq(String friendflag, String groupid) {
        this.friendflag = friendflag;
        this.groupid = groupid;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<Object>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        TmdMap<String, String> params = super.getParams();
        params.put("friendflag", friendflag);
        params.put("groupid", groupid);
        return params;
    }

    @Override
    public String getUrl() {
        return "/mytio/group/modifyFriendflag.tio_x";
    }
}
