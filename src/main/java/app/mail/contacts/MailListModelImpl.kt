/*
 * Fetches contact lists and creates a group send over HTTP, adapting each reply to the presenter's
 * callback interface. Friends and groups share one request class and one response type. They
 * differ only in the request's first argument and in which list field of the response is read. A
 * lookup reports success only when its list is present, and a reply without it is reported as an
 * error carrying the server's message. Every request is queued through HttpManager and tagged with
 * this model.
 */
package app.mail.contacts

import com.oblaria.httpclient.model.BaseResp
import com.oblaria.httpclient.model.request.CreateGroupSendReq
import com.oblaria.httpclient.model.request.MailListReq
import com.oblaria.httpclient.model.response.CreateGroupSendResp
import com.oblaria.httpclient.model.response.MailListResp
import app.http.HttpManager
import app.http.callback.TypedCallback
import app.base.mvp.AsyncPresenter.Callback
import com.lzy.okgo.model.Response as HttpResponse

class MailListModelImpl : MailListModel() {

    override fun loadFriends(kw: String?, callback: Callback<List<MailListResp.Friend>>?) {
        // A null keyword is passed to the request unchanged.
        HttpManager.enqueueWithTag(this, MailListReq("1", kw), FriendsCallback(callback))
    }

    override fun loadGroups(kw: String?, callback: Callback<List<MailListResp.Group>>?) {
        HttpManager.enqueueWithTag(this, MailListReq("2", kw), GroupsCallback(callback))
    }

    override fun createGroupSend(callback: Callback<CreateGroupSendResp>?) {
        HttpManager.enqueueWithClientAndTag(this, CreateGroupSendReq(), CreateGroupCallback(callback))
    }

    private class FriendsCallback(private val callback: Callback<List<MailListResp.Friend>>?) :
        TypedCallback<BaseResp<MailListResp>>() {

        override fun onError(response: HttpResponse<BaseResp<MailListResp>>?) {
            super.onError(response)
            callback?.onError(response?.exception?.message)
        }

        override fun onSuccess(response: HttpResponse<BaseResp<MailListResp>>?) {
            val body = response?.body()
            val data = body?.getData()
            // A successful HTTP call can still end in an error here, when the fd list is missing
            // or the whole data object is missing.
            if (data?.fd != null) {
                callback?.onSuccess(data.fd)
            } else {
                callback?.onError(body?.getMessage())
            }
        }
    }

    private class GroupsCallback(private val callback: Callback<List<MailListResp.Group>>?) :
        TypedCallback<BaseResp<MailListResp>>() {

        override fun onError(response: HttpResponse<BaseResp<MailListResp>>?) {
            super.onError(response)
            callback?.onError(response?.exception?.message)
        }

        override fun onSuccess(response: HttpResponse<BaseResp<MailListResp>>?) {
            val body = response?.body()
            val data = body?.getData()
            if (data?.group != null) {
                callback?.onSuccess(data.group)
            } else {
                callback?.onError(body?.getMessage())
            }
        }
    }

    private class CreateGroupCallback(private val callback: Callback<CreateGroupSendResp>?) : TypedCallback<BaseResp<CreateGroupSendResp>>() {

        override fun onError(response: HttpResponse<BaseResp<CreateGroupSendResp>>?) {
            super.onError(response)
            callback?.onError(response?.exception?.message)
        }

        override fun onSuccess(response: HttpResponse<BaseResp<CreateGroupSendResp>>?) {
            val body = response?.body()
            // Unlike the lookups, the created send's data is forwarded even when it is null.
            callback?.onSuccess(body?.getData())
        }
    }
}
