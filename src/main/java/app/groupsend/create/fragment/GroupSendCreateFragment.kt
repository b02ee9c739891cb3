/*
 * Builds a FragmentCreateGroupSendPresenter once the host activity exists. The presenter gets the
 * contacts list and catalog view from the binding and the host's count and title text views, then
 * loads friends with no filter. Later, updateTitle and updateDescription pass strings on to the
 * presenter's loadFriends and loadGroups. Both do nothing until onActivityCreated has run, because
 * presenter starts null. onDestroyView detaches the presenter when the views go away.
 */
package app.groupsend.create.fragment

import android.os.Bundle
import android.widget.TextView
import com.G0kCu.qUvcv.R
import com.base.chat.feature.home.groupsend.create.GroupSendCreateActivity
import com.base.chat.feature.home.groupsend.create.fragment.mvp.FragmentCreateGroupSendPresenter
import app.binding.ContactsCatalogBinding
import app.mail.contacts.MailListView
import app.base.framework.ui.BaseBindingFragment

class GroupSendCreateFragment : BaseBindingFragment<ContactsCatalogBinding>(), MailListView {

    private var presenter:  FragmentCreateGroupSendPresenter? = null

    override fun getLayoutId(): Int = R.layout.group_send_create_fragment

    fun getPresenter() = presenter

    /**
     * Returns the host's title view only when the host is a GroupSendCreateActivity, and null for
     * any other host; activity!! throws if the fragment is not attached.
     */
    fun getLeftView(): TextView? {
        val activity = activity!!
        return if (activity !is GroupSendCreateActivity) {
            null
        } else {
            activity.getTitleView()
        }
    }

    /**
     * Same rule as getLeftView, but returns the host's count view.
     */
    fun getRightView(): TextView? {
        val activity = activity!!
        return if (activity !is GroupSendCreateActivity) {
            null
        } else {
            activity.getCountView()
        }
    }

    /**
     * If this runs before onActivityCreated, presenter is still null and the call is dropped.
     */
    fun updateTitle(title: String?) {
        presenter?.loadFriends(title)
    }

    fun updateDescription(description: String?) {
        presenter?.loadGroups(description)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The presenter is built here and not at construction, because it needs the binding's
        // views and the attached host's views.
        presenter = FragmentCreateGroupSendPresenter(this@GroupSendCreateFragment).apply {
            setupRecyclerView(binding.contactsList, binding.catalogView)
            // Note the argument order: the right (count) view comes first, then the left (title)
            // view.
            bindCreateGroupViews(getRightView(), getLeftView())
            // The first load passes null, so it starts with no filter string.
            loadFriends(null)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        presenter?.detach()
    }

    companion object {
        fun newInstance() = GroupSendCreateFragment()
    }
}
