/*
 * Parameterless request to the deviceList endpoint whose payload is a list of DeviceListResp.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.response.DeviceListResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**设备列表
 * */
public class DeviceListReq extends BaseReq<List<DeviceListResp>> {
    @Override
    public Type getResponseType() {
        // The nested List is why a TypeToken is needed: erasure would otherwise drop both
        // BaseResp's type argument and the list's element type.
        return new TypeToken<BaseResp<List<DeviceListResp>>>() {
        }.getType();
    }

    @Override
    public String getUrl() {
        return "/mytio/user/deviceList.tio_x";
    }
}
