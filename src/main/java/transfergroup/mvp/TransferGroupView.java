/*
 * Lists what the presenter needs from the screen: its activity for showing the dialog and closing,
 * the group id, list setup, and the adapter.
 */
package transfergroup.mvp;

import android.app.Activity;

import app.base.mvp.BaseView;
import com.base.chat.feature.group.transfergroup.fragment.adapter.TransferGroupAdapter;

public interface TransferGroupView extends BaseView {

    Activity getActivity();// 获取Context
    String getGroupId(); // 获取群id
    void initRecyclerView(); // 初始化列表
    TransferGroupAdapter getTransferAdapter(); // 获取Adapter
}
