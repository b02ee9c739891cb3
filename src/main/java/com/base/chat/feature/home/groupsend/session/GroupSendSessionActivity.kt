/*
 * Runs a screen that sends one typed text to a set of chosen friends or group chats. Callers
 * launch it through start, which packs recipient ids, names, chat link id and group flag into the
 * intent. onCreate unpacks them, builds the input panel and GroupSendPresenter, and fills the
 * header. Submitted text reaches isMsgPresent, which hands it to the presenter. Activity and
 * permission results go to SessionEventDispatcher together with resultHandlers, the same list
 * onCreate attached there and gave to ChatItem.
 */
package com.base.chat.feature.home.groupsend.session

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.app.client.R
import app.ui.common.base.BaseActivity
import app.common.core.listener.ClickListener
import app.binding.GroupSendSessionActivityBinding
import app.chat.groupsend.GroupSendPresenter
import app.chat.groupsend.GroupSendView
import app.chat.model.ChatItem
import chat.msglist.presenter.ReplyInputPresenter
import chat.msglist.view.MsgListScrollListener
import app.session.message.model.ChatMessage
import app.session.action.base.BaseAction
import app.session.plugin.dispatch.SessionEventDispatcher
import app.chat.group.itemlist.ChatItemList

class GroupSendSessionActivity : BaseActivity<GroupSendSessionActivityBinding>(), MsgListScrollListener, GroupSendView {

    class PlaceholderClickListener : ClickListener() {
        override fun onSingleClick(view: View) {}
    }
    /**
     * 聊天列表事件分发。
     */
    val resultHandlers: ArrayList<BaseAction> = ChatItemList.createBasicItems()

    /**
     * Null when the extra is absent; onCreate then uses a fixed fallback id for the dispatcher and
     * ChatItem, while sends still pass null.
     */
    var chatLinkId: String? = null
    // 选中的 id，以逗号拼接
    var checkedIds: String? = null

    // 输入栏控制器
    var sendController: ReplyInputPresenter? = null
    var sendPresenter: GroupSendPresenter? = null

    /**
     * Set once from the "isGroup" extra; picks the header wording and which argument of
     * sendGroupText carries the ids.
     */
    private var group = false
    val isGroup: Boolean
        get() = group

    override fun getLayoutId(): Int {
        return R.layout.group_send_session_activity
    }

    override fun onListScrolled() {
        sendController?.setEditMode(false)
    }

    /**
     * 进入编辑状态。
     */
    fun enableEditMode(): Boolean {
        // False until onCreate has built the input panel; after that it is whatever
        // setEditMode(true) reports.
        return sendController != null && sendController!!.setEditMode(true)
    }

    override fun flushPending() {
    }

    override fun getHostActivity(): Activity {
        getActivity()
        return this
    }

    override fun getAvatarClickListener(msg: ChatMessage): View.OnClickListener {
        return PlaceholderClickListener()
    }

    //=====================回复消息=======================
    override fun isMsgPresent(msg: String): Boolean {
        // Groups put the comma-joined ids in the last argument with type "2", and friends put them
        // in the second argument with type "1". Example: friends a and b give
        // sendGroupText(chatLinkId, "a,b", msg, "1", ""). True is returned whatever happens, even
        // with no presenter.
        if (group ) {
            sendPresenter?.sendGroupText(chatLinkId, "", msg, "2", checkedIds)
        }else {
            sendPresenter?.sendGroupText(chatLinkId, checkedIds, msg, "1", "")
        }
        return true
    }


    /**
     * 消息长按。
     */
    override fun onMsgLongClick(clickedView: View, msg: ChatMessage): Boolean {
        return false
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        SessionEventDispatcher.dispatchActivityResult(requestCode, resultCode, data, resultHandlers)
    }

    override fun onBackPressed() {
        // Leaving edit mode consumes the press; a null controller gives null, not true, so the
        // screen closes.
        if (sendController?.setEditMode(false) == true) {
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        chatLinkId = intent?.getStringExtra("chatlinkid")
        group = intent.getBooleanExtra("isGroup", false)
        val checkedIds1 = intent?.getStringArrayListExtra("checkedIds")
        // Example: [a, b, c] becomes "a,b,c"; an empty list becomes "" rather than null.
        checkedIds=checkedIds1?.joinToString(",")
        val checkedNames1 =intent?.getStringArrayListExtra("checkedNames")
        val chatId = chatLinkId ?: "30437"
        SessionEventDispatcher.attachActivity(resultHandlers, this, chatId)
        val di = ChatItem(this, this,
            binding.root, resultHandlers, chatId)
        //创建输入面板
        sendController = ReplyInputPresenter(di, true, checkedIds,group)
        binding.groupSendTitle.titleText.visibility = View.VISIBLE
        binding.groupSendTitle.tabLayout.visibility = View.GONE
        // Counted from the raw list, with null giving 0; three ids read "3个群聊" for groups or
        // "3个好友" for friends.
        val count=checkedIds1?.size?:0
        if ( group){
            binding.groupSendSessionCountTv.text="${count}个群聊"
        }else{
            binding.groupSendSessionCountTv.text="${count}个好友"
        }
        binding.groupSendSessionNamesTv.text= checkedNames1?.joinToString("、") ?: ""
        binding.groupSendTitle.backIcon.setOnClickListener {
            finish()
        }
        sendPresenter = GroupSendPresenter(this)



    }

    override fun onDestroy() {
        super.onDestroy()
        sendPresenter?.detach()
        SessionEventDispatcher.dispatchStart(resultHandlers)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        SessionEventDispatcher.dispatchPermissionsResult(requestCode, permissions, grantResults, resultHandlers)
    }

    companion object {

        /**
         * Copies each nullable list into a new ArrayList, as the string list extra requires. Null
         * therefore arrives as an empty list, and onCreate never sees a missing id list.
         */
        fun start(context: Context, checkedIds:List<String>?, checkedNames:List<String>?, chatLinkObjectId: String?,isGroup:Boolean) {
            val intent = Intent(context, GroupSendSessionActivity::class.java)
            val idlist = ArrayList<String>()
            idlist.addAll(checkedIds?: emptyList())
            intent.putStringArrayListExtra("checkedIds", idlist)
            val namelist = ArrayList<String>()
            namelist.addAll(checkedNames?: emptyList())
            intent.putStringArrayListExtra("checkedNames", namelist)
            intent.putExtra("chatlinkid", chatLinkObjectId)
            intent.putExtra("isGroup", isGroup)
            context.startActivity(intent)
        }
    }
}
