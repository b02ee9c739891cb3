/*
 * Changes a group's screenshot flag through the modifyScreenshotflag endpoint. The flag and the
 * group id are posted as form parameters, and the reply payload is left as Object.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 *  data
 * code 1
 * msg   内容
 */
public class GroupScreenReq extends BaseReq<Object> {

    private final String groupid;
    private final String screenshotflag;//	1 开启，0 关闭

    /**
     * Takes the flag before the group id, the reverse of the field order; a swap would post each
     * value under the other key.
     */
    public GroupScreenReq(String screenshotflag, String groupid) {
        this.groupid = groupid;
        this.screenshotflag = screenshotflag;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<Object>>() {}.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        TmdMap<String, String> map = super.getParams();
        map.put("groupid", groupid);
        map.put("screenshotflag", screenshotflag);
        return map;
    }

    @Override
    public String getPath() {
        return "/mytio/group/modifyScreenshotflag.tio_x";
    }
}
