/*
 * Declares the asynchronous mail-list operations: looking up friends and groups filtered by an
 * optional keyword, and creating a group send, with each result delivered through the given
 * callback.
 */
package app.mail.contacts

import com.oblaria.httpclient.model.response.CreateGroupSendResp
import com.oblaria.httpclient.model.response.MailListResp
import app.base.mvp.AsyncPresenter
import app.base.mvp.AsyncPresenter.Callback

abstract class MailListModel : AsyncPresenter() {

    abstract fun loadFriends(kw: String?, callback: Callback<List<MailListResp.Friend>>?)

    abstract fun loadGroups(kw: String?, callback: Callback<List<MailListResp.Group>>?)

    abstract fun createGroupSend(callback: Callback<CreateGroupSendResp>?)
}
