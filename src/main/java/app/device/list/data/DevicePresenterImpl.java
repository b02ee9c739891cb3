/*
 * Runs the device screen's two network actions. Each one takes a request from the model, sends it
 * and reports the outcome. Errors from either action show the message as a toast. On success the
 * view gets the list or a deletion signal, and the result is skipped if no view is attached.
 */
package app.device.list.data;

import com.oblaria.httpclient.model.response.DeviceListResp;

import app.http.callback.ResultCallback;
import app.base.util.ToastUtils2;

import java.util.List;

/**
 * presenter：处理业务逻辑
 */
public class DevicePresenterImpl extends DevicePresenter {

    /**
     * 构造器：实例化model层，与view层绑定
     */
    public DevicePresenterImpl(DeviceView view) {
        super(new DeviceModelImpl(), view);
    }

    /***
     *  删除设备
     * */
    public void deleteDevice(String id){
        // A new request is built for each delete and sent with execute; listing uses get.
        getModel().createDeleteRequest(id).execute(new ResultCallback<Void>() {
            @Override
            public void onError(String msg) {
                ToastUtils2.show(msg);
            }

            @Override
            public void onSuccess(Void aVoid) {
                // The view is only told that deletion succeeded; reloading the list is up to it.
                if(getView() != null){
                    getView().onDeviceDeleted();
                }
            }
        });
    }

    /***
     *  加载设备列表
     * */
    public void loadDeviceList(){
        getModel().createListRequest().get(new ResultCallback<List<DeviceListResp>>() {
            @Override
            public void onError(String msg) {
                ToastUtils2.show(msg);
            }

            @Override
            public void onSuccess(List<DeviceListResp> respList) {
                if(getView() != null){
                    getView().showDeviceList(respList);
                }
            }
        });
    }


}
