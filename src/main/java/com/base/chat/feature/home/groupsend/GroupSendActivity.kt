/*
 * Shows the user's group-send messages in two tabs, friends and groups, while GroupSendPresenter
 * does the loading and deleting and reports back through the GroupSendView callbacks. The shared
 * state is sendType, "1" for friends and "2" for groups, which every tab switch, pull-to-refresh,
 * load-more, resume and delete passes to the presenter. showLoading attaches the adapter and wires
 * the refresh, click and scroll listeners, so the list has an adapter only after the presenter
 * first calls it. showGroupSends replaces the rows, appendGroupSends adds a page and
 * onGroupSendDeleted removes one row. Tapping a row parses its JSON content and opens the image,
 * video or audio.
 */
package com.base.chat.feature.home.groupsend

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.GroupSendListBinding
import app.groupsend.list.GroupSendPresenter
import app.groupsend.list.GroupSendView
import app.view.visibility.makeGone
import app.view.visibility.makeVisible
import com.G0kCu.qUvcv.R
import com.base.chat.feature.home.groupsend.adapter.GroupSendAdapter
import com.base.chat.feature.home.groupsend.create.GroupSendCreateActivity
import com.base.chat.feature.home.groupsend.session.GroupSendSessionActivity
import com.oblaria.androidutils.feature.player.VideoPlayerActivity
import com.oblaria.androidutils.widget.imageview.TmdImageView
import com.oblaria.httpclient.model.request.GroupSendReq
import com.oblaria.httpclient.model.response.GroupSendListResp
import com.oblaria.imclient.model.body.wx.msg.InnerMsgAudio
import com.oblaria.imclient.model.body.wx.msg.InnerMsgImage
import com.oblaria.imclient.model.body.wx.msg.InnerMsgVideo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.tabs.TabLayout
import app.framework.media.AudioPlayerManager
import app.http.config.ServerUrlManager
import app.ui.common.base.BaseActivity
import app.common.core.listener.ClickListener
import app.dialog.action.ConfirmDialog
import app.common.core.util.CollectionUtils
import app.http.util.JsonUtils

class GroupSendActivity : BaseActivity<GroupSendListBinding>(), GroupSendView {

    /**
     * Must be updated before any presenter call, because each call reads the current value to
     * choose friend or group sends.
     */
    var sendType = "1"

    val mAdapter by lazy {
        GroupSendAdapter()
    }

    /**
     * Created in onCreate and detached in onDestroy; the safe calls make the listeners do nothing
     * while it is still null.
     */
    var presenter: GroupSendPresenter? = null

    override fun getLayoutId(): Int = R.layout.group_send_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.groupSendTitle.backIcon.setOnClickListener(View.OnClickListener {
            finish()
        })

        binding.sendText.setOnClickListener(object : ClickListener() {
            override fun onSingleClick(view: View?) {
                // The create screen gets true while the friend tab is active and false for groups.
                GroupSendCreateActivity.start(this@GroupSendActivity, "1" == sendType)
            }
        })

        initTabs()

        // The presenter is still null while initTabs runs, so the first load comes from the
        // explicit refresh below with the default type "1".
        val presenter = GroupSendPresenter(this)
        this.presenter = presenter
        presenter.refresh(sendType)
    }

    private fun initTabs() {
        val friendTab = binding.groupSendTitle.tabLayout.newTab().setText("好友")
        val groupTab = binding.groupSendTitle.tabLayout.newTab().setText("群聊")
        binding.groupSendTitle.tabLayout.addTab(friendTab)
        binding.groupSendTitle.tabLayout.addTab(groupTab)
        binding.groupSendTitle.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab == friendTab) {
                    sendType = "1"
                    // Paging goes back to page 1 before the refresh, so the new type starts from
                    // its first page instead of carrying on the other tab's page count.
                    presenter?.setPage(1)
                    presenter?.refresh(sendType)
                } else if (tab == groupTab) {
                    sendType = "2"
                    presenter?.setPage(1)
                    presenter?.refresh(sendType)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }

        })
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.detach()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, for example after the create screen closes; the
        // presenter decides whether a reload is due.
        presenter?.refreshIfNeeded(sendType)
    }

    override fun showLoading() {
        // Posting delays the spinner change to the view's message queue, so it takes effect even
        // if this runs before the layout is ready.
        binding.swipeRefreshLayout.post(object : Runnable {
            override fun run() {
                binding.swipeRefreshLayout.isRefreshing = true
            }
        })

        // When the adapter scrolls to its end, it asks for the next page of the current type.
        mAdapter.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                presenter?.loadNextPage(sendType)
            }
        }, binding.recyclerView)

        binding.recyclerView.adapter = mAdapter
        binding.swipeRefreshLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                presenter?.loadFirstPage(sendType)
            }
        })

        mAdapter.onItemChildClickListener = object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View?, position: Int) {
                when (view?.id) {
                    R.id.groupSendAgainTv -> {
                        val msg = adapter.getItem(position) as? GroupSendListResp.GroupSendMsg
                        msg?.let {
                            if (sendType == "1") {
                                // Recipient ids are separated by commas and names by "、", giving
                                // parallel lists; for example, uids "a,b" and nicks "x、y" give [a,
                                // b] and [x, y], and a null field passes null. The final false
                                // marks the targets as friends.
                                val toUids = msg.uids?.split(",")
                                val toNicks = msg.nicks?.split("、")
                                val fromUid = msg.senderid
                                GroupSendSessionActivity.start(
                                    this@GroupSendActivity,
                                    toUids,
                                    toNicks,
                                    fromUid,
                                    false
                                )
                            } else {
                                // The group branch uses groupids in place of uids and passes true
                                // to mark the targets as groups.
                                val groupids = msg.groupids
                                val toGroups = groupids?.split(",")
                                val toGroupNicks = msg.nicks?.split("、")
                                val fromUid = msg.senderid
                                GroupSendSessionActivity.start(
                                    this@GroupSendActivity,
                                    toGroups,
                                    toGroupNicks,
                                    fromUid,
                                    true
                                )

                            }
                        }
                    }

                    R.id.groupSendDeleteIv -> {
                        val builder = ConfirmDialog.Builder("删除确认")
                        builder.setMessage("请确认是否删除这条群发消息?")
                        builder.setListener(object : ConfirmDialog.ActionListener {
                            override fun onConfirm(view: View, dialog: ConfirmDialog) {
                                (adapter.getItem(position) as? GroupSendListResp.GroupSendMsg)?.let { op ->
                                    op.id?.let {
                                        // The row is looked up by the position captured when the
                                        // icon was tapped. A row without an id is skipped, but the
                                        // dialog still closes.
                                        presenter?.deleteGroupSend(it, sendType)
                                    }
                                }
                                dialog.dismiss()
                            }

                            override fun onCancel(view: View, dialog: ConfirmDialog) {
                                dialog.dismiss()
                            }

                        })
                        // The dialog opens with the tapped view's context.
                        builder.build().show(view!!.context)
                    }
                    else -> {}
                }
            }
        }

        mAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                (adapter.getItem(position) as? GroupSendListResp.GroupSendMsg)?.let { msg ->
                    when (msg.contenttype) {
                        // Other content types do nothing when tapped.
                        GroupSendReq.CONTENT_TYPE_IMG -> showImage(view, msg)
                        GroupSendReq.CONTENT_TYPE_VIDEO -> playVideo(view, msg)
                        GroupSendReq.CONTENT_TYPE_AUDIO -> playAudio(view, msg)
                    }
                }
            }
        })

        binding.recyclerView.setOnScrollListener(object : RecyclerView.OnScrollListener() {

            // Holds only the direction of the latest onScrolled step, not of the whole gesture.
            private var scrolledDown = false
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // This returns RecyclerView.NO_POSITION (-1) when no item is fully visible,
                    // which never equals lastItem, so the button stays shown.
                    val lastPosition = layoutManager?.findLastCompletelyVisibleItemPosition()
                    val itemCount = layoutManager?.itemCount

                    if (itemCount != null) {
                        // For example, with 10 items lastItem is 9. The button is hidden only if
                        // item 9 is fully visible and the last step moved down; resting anywhere
                        // else shows it again.
                        val lastItem = itemCount - 1

                        // Hide the send button only when the list rests at its end
                        // after scrolling down.
                        if (lastPosition == null ||
                            lastPosition != lastItem ||
                            !scrolledDown
                        ) {
                            binding.sendText.makeVisible()
                        } else {
                            binding.sendText.makeGone()
                        }
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // A positive dy means the content moved toward the end of the list.
                scrolledDown = dy > 0
            }
        })
    }

    override fun getActivity(): Activity = this

    override fun showGroupSends(success: Boolean, messages: List<GroupSendListResp.GroupSendMsg>?) {
        if (success) {
            // The rows are replaced and the list jumps to the top. On failure the old rows stay,
            // and only the spinner below is stopped.
            mAdapter.setNewData(messages)
            binding.recyclerView.smoothScrollToPosition(0)
            // The empty text is shown when CollectionUtils.isEmpty reports that there are no
            // messages.
            binding.emptyText.visibility = if (CollectionUtils.isEmpty(messages)) View.VISIBLE else View.GONE
        }
        binding.swipeRefreshLayout.post(object : Runnable {
            override fun run() {
                binding.swipeRefreshLayout.isRefreshing = false
            }
        })
    }

    /**
     * isEnd calls loadMoreEnd, which stops further load-more requests. Otherwise loadMoreComplete
     * allows the next page, and a failure marks the load as failed.
     */
    override fun appendGroupSends(success: Boolean, isEnd: Boolean, messages: List<GroupSendListResp.GroupSendMsg>?) {
        if (success) {
            messages?.let { mAdapter.addData(it) }
            if (isEnd) {
                mAdapter.loadMoreEnd()
            } else {
                mAdapter.loadMoreComplete()
            }
        } else {
            mAdapter.loadMoreFail()
        }
    }

    override fun onGroupSendDeleted(id: String?) {
        // Searches from the end for the row with a matching id. If none is found, nothing is
        // removed, but the empty text is still updated below.
        val index = mAdapter.data.indexOfLast {
            (it as? GroupSendListResp.GroupSendMsg)?.id == id
        }

        if (index >= 0) {
            mAdapter.data.removeAt(index)
            // Removing the last row triggers a full refresh instead of the item-removed animation.
            if (mAdapter.data.size > 0) {
                mAdapter.notifyItemRemoved(index)
            } else {
                mAdapter.notifyDataSetChanged()
            }
        }
        binding.emptyText.visibility = if (CollectionUtils.isEmpty(mAdapter.data)) View.VISIBLE else View.GONE
    }

    private fun playAudio(view: View, m: GroupSendListResp.GroupSendMsg) {
        try {
            // The content is a JSON string parsed into the audio message. Parse errors and any
            // other exception in this method are caught and printed.
            val msg = JsonUtils.fromJson2<InnerMsgAudio>(m.content, InnerMsgAudio::class.java)
            val iconImageView = view.findViewById<TmdImageView>(R.id.audioImageView)
            // No playable URL means the method returns without playing. The message id goes to the
            // player as a string, so a null id becomes "null".
            val url = ServerUrlManager.getImageUrl(msg.url) ?: return
            AudioPlayerManager.getInstance().play(
                object : AudioPlayerManager.AudioPlayerCallback {
                    // The callbacks switch the row's audio icon when playback stops and starts;
                    // the icon is found inside the tapped row.
                    override fun onStop() {
                        iconImageView?.setDrawable(R.drawable.audio_voice, false)
                    }

                    override fun onStart() {
                        iconImageView?.setDrawable(R.drawable.audio_voice, true)
                    }
                },
                url,
                m.id.toString()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showImage(view: View, m: GroupSendListResp.GroupSendMsg) {
        // As with audio, image parse failures are caught and only printed.
        try {
            val imageMsg = JsonUtils.fromJson2<InnerMsgImage>(m.content, InnerMsgImage::class.java)
            // Stops without opening when no URL can be built.
            val url = ServerUrlManager.getImageUrl(imageMsg.url) ?: return
            // Hands the URL to any app that can view it, through ACTION_VIEW.
            startActivity(Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url)))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun playVideo(view: View, m: GroupSendListResp.GroupSendMsg) {
        try {
            val msg = JsonUtils.fromJson2<InnerMsgVideo>(m.content, InnerMsgVideo::class.java)
            // The getImageUrl result goes straight to the player, without the early return used
            // for images and audio.
            VideoPlayerActivity.start(this, ServerUrlManager.getImageUrl(msg.url))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // Takes no extras, because the screen reads nothing from its intent.
            context.startActivity(Intent(context, GroupSendActivity::class.java))
        }
    }
}
