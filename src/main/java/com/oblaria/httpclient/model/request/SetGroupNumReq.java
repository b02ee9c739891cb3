/*
 * Changes a group's number. It sends the group id, the new number and a flag to the modifyGroupno
 * endpoint, and reads a String payload.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 修改群号
 */
public class SetGroupNumReq extends BaseReq<String> {

    private final String groupid;
    private final String groupno;
    private final String groupnoflag;

    /**
     * All three values are kept as given and are only read when getParams builds the request.
     */
    public SetGroupNumReq(String groupid, String groupno, String groupnoflag) {
        this.groupid = groupid;
        this.groupno = groupno;
        this.groupnoflag = groupnoflag;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<String>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        // Adds the three fields on top of super.getParams(), in the order groupid, groupno,
        // groupnoflag.
        TmdMap<String, String> params = super.getParams();
        params.append("groupid", groupid);
        params.append("groupno", groupno);
        params.append("groupnoflag", groupnoflag);
        return params;
    }

    @Override
    public String getUrl() {
        return "/mytio/group/modifyGroupno.tio_x";
    }

}
