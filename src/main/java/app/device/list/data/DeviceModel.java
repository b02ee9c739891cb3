/*
 * Declares the device model as a factory for the list and delete requests; sending them and
 * handling results is left to the presenter.
 */
package app.device.list.data;

import com.oblaria.httpclient.model.request.DeleteDeviceReq;
import com.oblaria.httpclient.model.request.DeviceListReq;

import app.base.mvp.AsyncPresenter;

public abstract class DeviceModel extends AsyncPresenter {

    /**
     * 需要执行的网络处理
     */
    public abstract DeviceListReq createListRequest();

    /**
     * 创建删除网络处理
     */
    public abstract DeleteDeviceReq createDeleteRequest(String id);
}
