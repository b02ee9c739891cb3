/*
 * Describes the request that sets the remark name shown for one friend. The friend's uid and the
 * remark are added to the base parameters, and the answer is parsed as BaseResp<Object>.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 修改好友备注名 (ModifyActivity)
 */
public class ModifyRemarkReq extends BaseReq<Object> {

    private final String frienduid;
    private final String remarkname;

    public ModifyRemarkReq(String frienduid, String remarkname) {
        this.frienduid = frienduid;
        this.remarkname = remarkname;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<Object>>() {}.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        TmdMap<String, String> map = super.getParams();
        map.put("frienduid", frienduid);
        // The remark name is sent as given; it is not trimmed or validated here.
        map.put("remarkname", remarkname);
        return map;
    }

    @Override
    public String getPath() {
        return "/mytio/chat/modifyRemarkname.tio_x";
    }
}
