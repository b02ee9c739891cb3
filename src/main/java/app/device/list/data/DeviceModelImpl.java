/*
 * Builds a fresh request on each call and keeps no state between calls; the delete request carries
 * the id it is given.
 */
package app.device.list.data;

import com.oblaria.httpclient.model.request.DeleteDeviceReq;
import com.oblaria.httpclient.model.request.DeviceListReq;

public class DeviceModelImpl extends DeviceModel {

    /***
     * 创建设备列表请求
     * */
    @Override
    public DeviceListReq createListRequest() {
        return  new DeviceListReq();
    }

    /**
     * 创建设备删除请求
     */
    @Override
    public DeleteDeviceReq createDeleteRequest(String id) {
        return new DeleteDeviceReq(id);
    }
}
