/*
 * Request that sends a user id and a group id to the changeOwner endpoint and expects a
 * ChangeOwnerResp wrapped in BaseResp.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.oblaria.httpclient.model.response.ChangeOwnerResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**群主转让
 * */
public class ChangeOwnerReq extends BaseReq<ChangeOwnerResp> {
    private String otheruid;
    private String groupid;

    /**
     * Both values are stored as given, with no check for null or empty strings.
     */
    public ChangeOwnerReq(String otheruid, String groupid) {
        this.otheruid = otheruid;
        this.groupid = groupid;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<ChangeOwnerResp>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        // Starts from the map the base class returns, so any parameters BaseReq supplies are sent
        // along with otheruid and groupid.
        TmdMap<String, String> params = super.getParams();
        params.add("otheruid", otheruid);
        params.add("groupid", groupid);
        return params;
    }

    @Override
    public String getUrl() {
        return "/mytio/chat/changeOwner.tio_x";
    }
}
