/*
 * Shows the devices linked to the account, lets the user remove them, and offers a confirm action
 * that clears local session data. onCreate makes this activity the presenter's DeviceView and the
 * adapter's click listener, then asks DevicePresenterImpl for the list. The result comes back
 * through showDeviceList, which splits it into a current-device header and the adapter's list.
 * Deleting from an item's DeviceDialog goes back to the presenter, and onDeviceDeleted reloads the
 * whole list so the screen redraws through the same path.
 */
package com.base.chat.feature.settings.deviceList

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.chat.client.R
import com.oblaria.httpclient.model.response.DeviceListResp
import app.binding.DeviceInfoBaseBinding
import app.discovery.DiscoveryPrefs
import app.device.list.DeviceListAdapter
import app.device.list.DeviceListAdapter.OnDeviceClickListener
import app.device.list.data.DevicePresenterImpl
import app.device.list.data.DeviceView
import app.remark.RemarkManager
import app.ui.dialog.DeviceDialog
import app.ui.dialog.DeviceDialog.DeviceDeleteListener
import core.app.common.widget.dialog.ActionDialog
import core.app.common.widget.dialog.ActionDialog.ActionDialogListener
import core.app.common.widget.dialog.DialogCallback
import app.ui.common.base.BaseActivity
import app.base.util.ToastUtils2

class DeviceListActivity : BaseActivity<DeviceInfoBaseBinding>(), DeviceView, OnDeviceClickListener {
    private lateinit var presenter: DevicePresenterImpl
    private lateinit var adapter: DeviceListAdapter

    override fun getLayoutId(): Int {
        return R.layout.device_list_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.titleBar.setTitle("授权设备管理")

        presenter = DevicePresenterImpl(this)
        adapter = DeviceListAdapter(this)
        dialog = ActionDialog(DeviceListCallback())
        binding.recyclerView.adapter = adapter

        binding.logoutButton.setOnClickListener { v: View? ->
            showLogoutConfirm()
        }

        // Called last, so the adapter and bindings already exist when the presenter calls
        // showDeviceList back.
        presenter.loadDeviceList()
    }


    /**
     * Built once in onCreate; showLogoutConfirm sets the listener again before each show, so
     * confirming always runs ClearSessionAction.
     */
    private var dialog: ActionDialog? = null
    private fun showLogoutConfirm() {
        dialog?.onActionListener = ClearSessionAction()
        dialog?.show(this)
    }

    class ClearSessionAction : ActionDialogListener {
        override fun onConfirm() {
            // Confirming clears the in-memory remark map and the stored read keys.
            RemarkManager.remarkMap.clear()
            DiscoveryPrefs.clearReadKeys()
        }
    }

    class DeviceListCallback : DialogCallback

    override fun showDeviceList(list: MutableList<DeviceListResp>?) {
        // With no devices, the header and the logout button are hidden, and the list views keep
        // whatever visibility they had before.
        if (list == null || list.isEmpty()) {
            binding.topLayout.visibility = View.GONE
            binding.logoutButton.visibility = View.GONE
            return
        }
        // The first entry is shown as the current device; the rest fill the authorized list.
        val device = list[0]
        binding.equipmentName.text = "设备名称：" + device.devicename
        binding.equipmentVersion.text = "设备ID：" + device.deviceid

        if (list.size > 1) {
            // This removes the header entry from the caller's own list before handing it to the
            // adapter; with 3 entries, entry 0 fills the header and the adapter gets the other 2.
            list.removeAt(0)
            adapter.setNewData(list)
            binding.authorizedText.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.VISIBLE
        } else {
            binding.authorizedText.visibility = View.GONE
            binding.recyclerView.visibility = View.GONE
        }
    }

    override fun onDeviceClick(item: DeviceListResp) {
        val dialog = DeviceDialog(
            this, item
        )
        dialog.setDeleteListener(object : DeviceDeleteListener {
            override fun onDelete(device: DeviceListResp) {
                presenter.deleteDevice(device.id)
            }
        })
        dialog.show()
    }

    override fun onDeviceDeleted() {
        presenter.loadDeviceList()
        ToastUtils2.showShortToast("删除成功")
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, DeviceListActivity::class.java)
            context.startActivity(intent)
        }
    }
}
