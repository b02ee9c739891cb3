package app.device.list.data;

import com.oblaria.httpclient.model.response.DeviceListResp;

import java.util.List;

import app.base.mvp.BaseView;

/**
 * view 接口：对应UI界面上会发生的交互
 */
public interface DeviceView extends BaseView {

    /**
     * 控制器回传设备列表数据
     */
    void showDeviceList(List<DeviceListResp> respList);

    /**
     * 设备删除成功
     */
    void onDeviceDeleted();

}
