/*
 * Sends one device record id to the deviceDel endpoint; the Void payload means the outcome is read
 * from the BaseResp envelope alone.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**删除设备
 * */
public class DeleteDeviceReq extends BaseReq<Void> {

    private String id;

    public DeleteDeviceReq(String id) {
        this.id = id;
    }

    @Override
    public Type getResponseType() {
        return new TypeToken<BaseResp<Void>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> getParams() {
        // Keeps the base class's parameters and adds the id under the key id.
        TmdMap<String, String> params = super.getParams();
        params.add("id", id);
        return params;
    }

    @Override
    public String getUrl() {
        return "/mytio/user/deviceDel.tio_x";
    }
}
