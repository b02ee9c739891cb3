/*
 * Drives a contact picker with two modes, friends (groupAdapter) and groups (groupSendAdapter),
 * which share one RecyclerView by swapping its adapter. setupRecyclerView must run first because
 * it creates both adapters; until then every adapter use is skipped by null checks. The bind*Views
 * methods wire a confirm button and a select-all toggle, and loadFriends or loadGroups fetch a
 * list through the model and hand it to the matching adapter. Each adapter's selection callback
 * updates the confirm count and the toggle's tag and label. On confirm, a successful model request
 * opens GroupSendSessionActivity with the selected ids, display names and returned chatlinkid,
 * then finishes the current activity.
 */
package com.base.chat.feature.home.groupsend.create.fragment.mvp

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.core.listener.ClickListener
import app.base.mvp.AsyncPresenter
import app.base.util.ToastUtils2
import app.mail.contacts.MailListBasePresenter
import app.mail.contacts.MailListModelImpl
import app.mail.contacts.MailListView
import com.base.chat.feature.group.create.fragment.adapter.ExCreateGroupAdapter
import com.base.chat.feature.home.groupsend.adapter.ExCreateGroupSendAdapter
import com.base.chat.feature.home.groupsend.session.GroupSendSessionActivity
import com.base.chat.widget.ContactsCatalogView
import com.oblaria.httpclient.model.response.CreateGroupSendResp
import com.oblaria.httpclient.model.response.MailListResp
import java.util.ArrayList
import java.util.LinkedList
import java.util.Locale

class FragmentCreateGroupSendPresenter(view: MailListView) :
    MailListBasePresenter(MailListModelImpl(), view) {
    /**
     * Friend-mode adapter; null until setupRecyclerView runs.
     */
    private var groupAdapter: ExCreateGroupAdapter? = null
    /**
     * Group-mode adapter; also null until setupRecyclerView runs.
     */
    private var groupSendAdapter: ExCreateGroupSendAdapter? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Both bind methods write this field and the next one, so the last bind call decides which
     * confirm action and toggle behaviour are active.
     */
    private var tv_confirm: TextView? = null
    private var tv_select_all: TextView? = null
    fun getGroupAdapter(): ExCreateGroupAdapter? {
        return groupAdapter
    }

    fun getGroupSendAdapter(): ExCreateGroupSendAdapter? {
        return groupSendAdapter
    }

    //初始化群拉群确认和全选按钮
    fun bindGroupSendViews(tv_confirm: TextView?, tv_select_all: TextView?) {
        // In this mode, confirm goes to createGroupSend, which passes true as the last argument to
        // GroupSendSessionActivity.start.
        this.tv_confirm = tv_confirm
        if (this.tv_confirm != null) {
            this.tv_confirm!!.setOnClickListener(object : ClickListener() {
                override fun onViewClick(view: View) {
                    createGroupSend()
                }
            })
        }
        this.tv_select_all = tv_select_all
        if (tv_select_all != null) {
            this.tv_select_all!!.visibility = View.VISIBLE
            // The tag records what the next tap does: "1" selects all, "0" clears.
            // notifyGroupSelection sets it to "0" once the selection is full and back to "1"
            // otherwise.
            this.tv_select_all!!.tag = "1"
            this.tv_select_all!!.setOnClickListener({ v ->
                if ("1" == tv_select_all.getTag()) {
                    // The tap only changes the adapter's selection; the label and tag update
                    // later, through the adapter's onSelectionChanged override.
                    if (groupSendAdapter != null) groupSendAdapter!!.rebuildSelection()
                } else {
                    if (groupSendAdapter != null) groupSendAdapter!!.clearSelection()
                }
            })
        }
    }

    //初始化群聊确认和全选按钮
    fun bindCreateGroupViews(tv_confirm: TextView?, tv_select_all: TextView?) {
        // In this mode, confirm goes to createGroup, which passes false instead of true to the
        // session start.
        this.tv_confirm = tv_confirm
        if (this.tv_confirm != null) {
            this.tv_confirm!!.setOnClickListener(object : ClickListener() {
                override fun onViewClick(view: View) {
                    createGroup()
                }
            })
        }
        this.tv_select_all = tv_select_all
        if (tv_select_all != null) {
            this.tv_select_all!!.visibility = View.VISIBLE
            this.tv_select_all!!.tag = "1"
            this.tv_select_all!!.setOnClickListener({ v ->
                if ("1" == tv_select_all.getTag()) {
                    // The friend adapter's select-all path; the button text refreshes through
                    // notifyFriendSelection.
                    if (groupAdapter != null) groupAdapter!!.syncSelection()
                } else {
                    if (groupAdapter != null) {
                        groupAdapter!!.clearSelection()
                    }
                }
            })
        }
    }

    fun setupRecyclerView(recyclerView: RecyclerView?, catalogView: ContactsCatalogView?) {
        this.recyclerView = recyclerView
        if (this.recyclerView != null) {
            recyclerView!!.setLayoutManager(LinearLayoutManager(recyclerView.getContext()))
        }
        // The anonymous subclass calls super first so the adapter's own handling runs, then
        // refreshes the confirm and select-all buttons.
        groupAdapter = object : ExCreateGroupAdapter() {
            override fun onSelectionChanged(selectedIds: LinkedList<String>?) {
                super.onSelectionChanged(selectedIds)
                notifyFriendSelection(selectedIds)
            }
        }
        groupSendAdapter = object : ExCreateGroupSendAdapter() {
            override fun onSelectionChanged(selectedIds: LinkedList<String>?) {
                super.onSelectionChanged(selectedIds)
                notifyGroupSelection(selectedIds)
            }
        }
        // Only the friend adapter is tied to the catalog view. Just below, the friend adapter is
        // attached first and its selection is capped at 200.
        if (groupAdapter != null) groupAdapter!!.bindCatalog(catalogView, this.recyclerView)
        if (this.recyclerView != null) this.recyclerView!!.setAdapter(groupAdapter)
        //设置最大选择数
        if (groupAdapter != null) groupAdapter!!.maxSelect = 200
    }

    fun loadFriends(key: String?) {
        // Returns before any request if setupRecyclerView has not run.
        if (groupAdapter == null) return
        // Re-attaching here lets a switch back from group mode show friends again.
        if (recyclerView != null) recyclerView!!.setAdapter(groupAdapter)
        val m = model
        // With a null model, nothing loads and no callback fires.
        m?.loadFriends(key, object : AsyncPresenter.Callback<List<MailListResp.Friend>>() {
            override fun onError(errMsg: String?) {
                super.onError(errMsg)
                ToastUtils2.show(errMsg)
            }

            override fun onSuccess(t: List<MailListResp.Friend>?) {
                // The search key is passed along with the result list.
                if (groupAdapter != null) groupAdapter!!.setFriends(t, key, true)
            }
        })
    }

    fun loadGroups(key: String?) {
        // The adapter is swapped before the data arrives, so the group list shows whatever it last
        // held until setGroups refills it.
        if (recyclerView != null) recyclerView!!.setAdapter(groupSendAdapter)
        if (groupSendAdapter == null) return
        val m = model
        m?.loadGroups(key, object : AsyncPresenter.Callback<List<MailListResp.Group>>() {
            override fun onError(errMsg: String?) {
                super.onError(errMsg)
                ToastUtils2.show(errMsg)
            }

            override fun onSuccess(t: List<MailListResp.Group>?) {
                if (groupSendAdapter != null) groupSendAdapter!!.setGroups(
                    t,
                    key,
                    true
                )
            }
        })
    }

    /**
     * 渲染群聊选择人和确定全选按钮状态
     */
    private fun notifyFriendSelection(selectedIds: LinkedList<String>?) {
        // A null selection counts as empty, which resets both buttons.
        var selectedIds: LinkedList<*>? = selectedIds
        if (selectedIds == null) selectedIds = LinkedList<Any?>()
        // Without a bound confirm button, the select-all toggle is not refreshed either.
        if (tv_confirm == null) return
        // Confirm is enabled only when at least one entry is selected.
        tv_confirm!!.setEnabled(selectedIds.size != 0)
        if (selectedIds.size != 0) {
            if (tv_confirm != null) {
                // For example, 3 selected friends give the label "确定(3)".
                val confirmTitle =
                    String.format(Locale.getDefault(), "确定(%d)", selectedIds.size)
                tv_confirm!!.setText(confirmTitle)
            }
            // The selection is full when it equals either the friend count or the cap. With 350
            // friends and maxSelect 200, picking 200 flips the toggle to "取消" with tag "0". With 5
            // friends, picking all 5 does the same.
            if ((groupAdapter != null && selectedIds.size == groupAdapter!!.friendCount) || (groupAdapter != null && selectedIds.size == groupAdapter!!.maxSelect)) {
                if (tv_select_all != null) {
                    tv_select_all!!.tag = "0"
                    tv_select_all!!.text = "取消"
                }
            } else {
                if (tv_select_all != null) {
                    tv_select_all!!.tag = "1"
                    tv_select_all!!.text = "全选"
                }
            }
        } else {
            // The plain confirm label is restored when the selection is emptied.
            if (tv_confirm != null) tv_confirm!!.text = "确定"
            if (tv_select_all != null) {
                tv_select_all!!.tag = "1"
                tv_select_all!!.text = "全选"
            }
        }
    }

    /**
     * 渲染群拉群选择和确定全选按钮状态
     */
    private fun notifyGroupSelection(selectedIds: LinkedList<String>?) {
        // Mirrors notifyFriendSelection, but measures the selection against the group adapter's
        // totalCount and maxSelection.
        var selectedIds: LinkedList<*>? = selectedIds
        if (selectedIds == null) selectedIds = LinkedList<Any?>()
        if (tv_confirm == null) return
        tv_confirm!!.setEnabled(selectedIds.size != 0)
        if (selectedIds.size != 0) {
            if (tv_confirm != null) {
                val confirmTitle =
                    String.format(Locale.getDefault(), "确定(%d)", selectedIds.size)
                tv_confirm!!.setText(confirmTitle)
            }
            // For example, with 12 groups and 12 selected, the next tap on the toggle clears the
            // selection.
            if ((groupSendAdapter != null && selectedIds.size == groupSendAdapter!!.totalCount) || (groupSendAdapter != null && selectedIds.size == groupSendAdapter!!.maxSelection)) {
                if (tv_select_all != null) {
                    tv_select_all!!.tag = "0"
                    tv_select_all!!.text = "取消"
                }
            } else {
                if (tv_select_all != null) {
                    tv_select_all!!.tag = "1"
                    tv_select_all!!.text = "全选"
                }
            }
        } else {
            if (tv_confirm != null) tv_confirm!!.text = "确定"
            if (tv_select_all != null) {
                tv_select_all!!.tag = "1"
                tv_select_all!!.text = "全选"
            }
        }
    }

    private fun createGroup() {
        // Sends the same model request as createGroupSend; only the adapter read and the final
        // start flag differ.
        model?.createGroupSend(object : AsyncPresenter.Callback<CreateGroupSendResp>() {
            override fun onError(errMsg: String?) {
                super.onError(errMsg)
                ToastUtils2.show(errMsg)
            }

            override fun onSuccess(response: CreateGroupSendResp?) {
                // The view or activity may be gone by the time the response arrives, so the
                // callback stops quietly.
                val mailListView = getView() ?: return
                val activity: Activity = mailListView.getActivity() ?: return
                val selectedIds: LinkedList<String>? =
                    if (groupAdapter != null) groupAdapter!!.selectedIds else null
                var ss_name: ArrayList<String>? = null
                // Each name uses remarkname when it is non-empty, otherwise nick. For example, a
                // friend with remarkname "" and nick "Sam" is listed as "Sam".
                val selectedFriends = groupAdapter?.selectedFriends
                if (selectedFriends != null) {
                    ss_name = ArrayList<String>()
                    selectedFriends.forEach { friend ->
                        ss_name.add(
                            if (!TextUtils.isEmpty(friend.remarkname)) friend.remarkname else friend.nick
                        )
                    }
                }
                // ss_name stays null when the adapter has no selectedFriends list.
                GroupSendSessionActivity.start(activity, selectedIds, ss_name, response?.chatlinkid, false)
                // Finishing the picker means that going back from the session skips this screen.
                activity.finish()
            }
        })
    }

    private fun createGroupSend() {
        model?.createGroupSend(object : AsyncPresenter.Callback<CreateGroupSendResp>() {
            override fun onError(errMsg: String?) {
                super.onError(errMsg)
                ToastUtils2.show(errMsg)
            }

            // Same flow as createGroup, but builds names from the selected groups.
            override fun onSuccess(resp: CreateGroupSendResp?) {
                val mailListView = getView() ?: return
                val activity: Activity = mailListView.getActivity() ?: return
                val selectedIds: LinkedList<String>? =
                    if (groupSendAdapter != null) groupSendAdapter!!.selectedIds else null
                var ss_name: ArrayList<String>? = null
                val selectedGroups = groupSendAdapter?.selectedGroups
                if (selectedGroups != null) {
                    ss_name = ArrayList<String>()
                    // Group names are taken as stored, with no fallback.
                    selectedGroups.forEach { group -> ss_name.add(group.name) }
                }
                // Passes true, unlike createGroup's false; ids and names both come from
                // groupSendAdapter.
                GroupSendSessionActivity.start(activity, selectedIds, ss_name, resp?.chatlinkid, true)
                activity.finish()
            }
        })
    }
}
