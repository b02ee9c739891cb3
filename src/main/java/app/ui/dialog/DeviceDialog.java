/*
 * Shows a bottom sheet with one device's name, ID and last login time, and a delete action that
 * hands the device to a DeviceDeleteListener. The device is stored before initViews runs because
 * initViews reads it to fill the labels, so it must not be null.
 */
package app.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.G0kCu.qUvcv.R;
import com.oblaria.httpclient.model.response.DeviceListResp;

import app.http.util.StringUtils;

public class DeviceDialog extends BaseDialog implements DialogInterface.OnCancelListener, View.OnClickListener {
    public TextView nameView;
    public TextView versionView;
    public TextView timeView;
    public View deleteView;
    public DeviceDeleteListener deleteListener;
    public DeviceListResp device;

    public DeviceDialog(Context context, DeviceListResp device) {
        super(context);
        setWindowAnimation(R.style.tmd_bottom_dialog_anim);
        this.device = device;
        initWindow();
        setGravity(Gravity.BOTTOM);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setOnCancelListener(this);
        setContentView(LayoutInflater.from(context).inflate(R.layout.tmd_bottom_dialog_deviec, null));
        initViews();
    }

    public final void initViews() {
        nameView = (TextView) findViewById(R.id.equipmentName);
        versionView = (TextView) findViewById(R.id.equipmentVersion);
        timeView = (TextView) findViewById(R.id.equipmentTime);
        deleteView = findViewById(R.id.tv_delete);
        // Each value goes through nullToEmpty before being appended to its label prefix, because
        // plain concatenation of a null would print "null".
        nameView.setText("设备名称：" + StringUtils.nullToEmpty(device.getDevicename()));
        versionView.setText("设备ID：" + StringUtils.nullToEmpty(device.getDeviceid()));
        timeView.setText("最后登录时间：" +StringUtils.nullToEmpty(device.getLogintime()));
        deleteView.setOnClickListener(this);
    }

    public interface DeviceDeleteListener {
        void onDelete(DeviceListResp device);
    }

    public void setDeleteListener(DeviceDeleteListener listener) {
        this.deleteListener = listener;
    }

    /**
     * Cancelling by the back key or an outside tap reaches this empty handler and does nothing
     * beyond closing.
     */
    @Override
    public void onCancel(DialogInterface dialog) {

    }

    @Override
    public void onClick(View v) {
        if (v == deleteView) {
            // Without a listener the tap does nothing and the sheet stays open; with one, the
            // listener runs first and then the sheet closes.
            if (deleteListener != null) {
                deleteListener.onDelete(device);
                dismiss();
            }
        }
    }

    @Override
    public void show() {
        super.show();
    }
}
