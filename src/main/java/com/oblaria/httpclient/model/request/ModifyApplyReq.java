/*
 * Describes the request that switches whether members may invite others. It turns a boolean into
 * the server's flag string and adds it with the group id to the base parameters.
 */
package com.oblaria.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;

import java.lang.reflect.Type;

/** Whether members may invite others: applyflag 1 on, 2 off. */
public class ModifyApplyReq extends BaseReq<String> {
    private final boolean apply;
    private final String groupid;

    public ModifyApplyReq(boolean apply, String groupid) {
        this.apply = apply;
        this.groupid = groupid;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<String>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        TmdMap<String, String> params = super.getParams();
        // true becomes "1" (on) and false becomes "2" (off); no other value can be sent.
        params.put("applyflag", apply ? "1" : "2");
        params.put("groupid", groupid);
        return params;
    }

    @Override
    public String getUrl() {
        return "/mytio/group/modifyApply.tio_x";
    }
}
