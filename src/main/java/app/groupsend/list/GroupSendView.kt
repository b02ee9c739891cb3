/*
 * Screen contract for the group-send list. The presenter calls it to show loading, to replace or
 * extend the list together with a success flag, and to remove a deleted item.
 */
package app.groupsend.list

import android.app.Activity
import com.oblaria.httpclient.model.response.GroupSendListResp
import app.base.mvp.BaseView

interface GroupSendView : BaseView {

    fun getActivity(): Activity

    fun showLoading()

    fun showGroupSends(success: Boolean, list: List<GroupSendListResp.GroupSendMsg>?)

    fun appendGroupSends(success: Boolean, lastPage: Boolean, list: List<GroupSendListResp.GroupSendMsg>?)

    fun onGroupSendDeleted(id: String?)
}
