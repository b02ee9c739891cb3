/*
 * Fills each row of the device list layout from one DeviceListResp, showing the device name,
 * device id and last login time after fixed labels. A tap on a row passes that row's item to the
 * listener, if one is set. The listener is read at click time, so assigning the public field later
 * changes what existing rows report.
 */
package app.device.list;

import android.view.View;
import android.widget.TextView;

import com.G0kCu.qUvcv.R;
import com.oblaria.httpclient.model.response.DeviceListResp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.http.util.StringUtils;

public class DeviceListAdapter extends BaseQuickAdapter<DeviceListResp, BaseViewHolder> {


    /**
     * May be null, in which case taps are ignored.
     */
    public OnDeviceClickListener listener;


    public DeviceListAdapter(OnDeviceClickListener listener) {
        super(R.layout.adapter_equipment_item);
        this.listener = listener;
    }

    public interface OnDeviceClickListener{
        void onDeviceClick(DeviceListResp resp);
    }


    @Override
    public void convert(BaseViewHolder helper, final DeviceListResp item) {

        TextView tvDeviceName = helper.getView(R.id.equipmentName);
        TextView tvDeviceId = helper.getView(R.id.equipmentVersion);
        TextView tvLastLoginTime = helper.getView(R.id.equipmentTime);

        tvDeviceName.setText("设备名称：" + StringUtils.nullToEmpty(item.getDevicename()));
        tvDeviceId.setText("设备ID：" + StringUtils.nullToEmpty(item.getDeviceid()));
        tvLastLoginTime.setText("最后登录时间：" + StringUtils.nullToEmpty(item.getLogintime()));

        // A new listener is set on each bind, so a recycled row reports the item it currently
        // shows, not an earlier one.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onDeviceClick(item);
                }
            }
        });
    }
}
