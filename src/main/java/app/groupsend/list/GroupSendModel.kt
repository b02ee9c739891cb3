/*
 * Declares the group-send list's asynchronous operations: fetching one page of sends filtered by
 * type, and deleting one send by id, with each result delivered through a callback.
 */
package app.groupsend.list

import com.oblaria.httpclient.model.response.GroupSendListResp
import app.base.mvp.AsyncPresenter
import app.base.mvp.AsyncPresenter.Callback

abstract class GroupSendModel : AsyncPresenter() {

    abstract fun fetchGroupSends(page: Int, type: String, callback: Callback<GroupSendListResp>?)

    abstract fun deleteGroupSend(id: String?, callback: Callback<String>?)
}
