/*
 * Screen for choosing recipients of a group send, with a friends tab and a group-chats tab that
 * share one search field. The activity acts as the MailEditView of a MailEditPresenter, which
 * hands back the fragment to show through showDraft. On each tab switch, the activity clears the
 * search text and resets the selection and header text. It also rebinds the search watcher in
 * friend or group mode and points the presenter at the shared count and title views. The presenter
 * is created in onCreate and destroyed in onDestroy.
 */
package com.base.chat.feature.home.groupsend.create

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import com.G0kCu.qUvcv.R
import com.google.android.material.tabs.TabLayout

import app.binding.GroupSendCreateBinding
import app.groupsend.create.fragment.GroupSendCreateFragment
import app.mail.edit.MailEditPresenter
import app.mail.edit.MailEditView
import app.common.ThreadUtils
import app.ui.common.base.BaseActivity

class GroupSendCreateActivity : BaseActivity<GroupSendCreateBinding>(), MailEditView {
    companion object {
        /**
         * The flag is read back in setupTabs, where false opens the group-chats tab after a short
         * delay.
         */
        fun start(context: Context, isOpenTab1:Boolean) {
            context.startActivity(Intent(context, GroupSendCreateActivity::class.java)
                .putExtra("isOpenTab1",  isOpenTab1))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.group_send_create_activity
    }

    /**
     * The container id must be set before showFragment, so the fragment is placed into this
     * screen's frame layout.
     */
    override fun showDraft(draft: GroupSendCreateFragment?) {
        draft?.setContainerId(binding.frameLayout.id)
        showFragment(draft)
    }

    private var sendPresenter: MailEditPresenter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.groupSendTitle.backIcon.setOnClickListener {
            finish()
        }
        // The watcher is first bound in friend mode (false), matching the first tab. The tab
        // listener is registered only after the tabs are added, so the automatic selection of the
        // first tab never fires it.
        sendPresenter = MailEditPresenter(this)
        sendPresenter?.attachDraft()
        sendPresenter?.bindTextWatcher(binding?.editText, false)

        setupTabs()
    }

    /**
     * Exposed so the presenter bindings in the tab listener can update the header text and the
     * confirm counter.
     */
    fun getTitleView(): TextView{
        return binding.groupSendTitle.allText
    }

    fun getCountView(): TextView{
        return binding.createSureText
    }

    fun setupTabs() {
        val tab1 = binding.groupSendTitle.tabLayout.newTab().setText("好友")
        val tab2 = binding.groupSendTitle.tabLayout.newTab().setText("群聊")
        binding.groupSendTitle.tabLayout.addTab(tab1)
        binding.groupSendTitle.tabLayout.addTab(tab2)

        binding.groupSendTitle.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tabs are matched against the two objects created above, and any other tab is
                // ignored.
                when (tab) {
                    tab1 -> {
                        binding.editText.hint = "搜索好友名称"
                        binding.editText.setText(null)
                        // Switching to friends clears the selection held by the group adapter,
                        // resets the title and rebinds in friend mode. The group branch does the
                        // mirror image with the group-send adapter and the description.
                        sendPresenter?.draft?.getPresenter()?.getGroupAdapter()?.clearSelection()
                        sendPresenter?.draft?.updateTitle(null)
                        sendPresenter?.bindTextWatcher(binding?.editText, false)
                        sendPresenter?.draft?.getPresenter()?.bindCreateGroupViews(getCountView(), getTitleView())
                    }
                    tab2 -> {
                        binding.editText.hint = "搜索群聊名称"
                        binding.editText.setText(null)
                        sendPresenter?.draft?.getPresenter()?.getGroupSendAdapter()?.clearSelection()
                        sendPresenter?.draft?.updateDescription(null)
                        sendPresenter?.bindTextWatcher(binding?.editText, true)
                        sendPresenter?.draft?.getPresenter()?.bindGroupSendViews(getCountView(), getTitleView())
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        // Start on the group chat tab unless the first tab was requested
        val isJumpBChat: Boolean = intent?.getBooleanExtra("isOpenTab1", true) ?: false
        // A missing extra defaults to true and keeps the first tab. Selecting tab2 is posted 100
        // ms later, and it runs through the listener above, so the group-mode bindings are applied
        // the same way as a user tap.
        if(!isJumpBChat) {
            ThreadUtils.getMainHandler().postDelayed({
                binding.groupSendTitle.tabLayout.selectTab(tab2)
            }, 100)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Called after super.onDestroy(), so the presenter is released once the activity's own
        // teardown has run.
        sendPresenter?.destroy()
    }
}
