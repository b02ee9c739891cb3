/*
 * Turns the group-send list and delete operations into HTTP requests and adapts the replies to the
 * presenter's callback interface. Each call builds a request, tags it with this model and queues
 * it through HttpManager with a private adapter. On success the adapter unwraps the data field of
 * the BaseResp envelope. On error it passes on the exception's message.
 */
package app.groupsend.list

import com.oblaria.httpclient.model.BaseResp
import com.oblaria.httpclient.model.request.GroupSendDeleteReq
import com.oblaria.httpclient.model.request.GroupSendListReq
import com.oblaria.httpclient.model.response.GroupSendListResp
import app.http.HttpManager
import app.http.callback.TypedCallback
import app.base.mvp.AsyncPresenter.Callback
import com.lzy.okgo.model.Response as HttpResponse

class GroupSendModelImpl : GroupSendModel() {

    override fun fetchGroupSends(page: Int, type: String, callback: Callback<GroupSendListResp>?) {
        // The page number is sent as a string, so page 2 goes out as "2".
        val req = GroupSendListReq(page.toString(), type)
        // The tag ties the request to this model instance.
        req.setTag(this)
        HttpManager.enqueueWithClient(req, GroupSendListCallback(callback))
    }

    override fun deleteGroupSend(id: String?, callback: Callback<String>?) {
        val req = GroupSendDeleteReq(id)
        req.setTag(this)
        HttpManager.enqueueWithClient(req, GroupSendDeleteCallback(callback))
    }

    /**
     * 获取群发消息列表 回调
     */
    private class GroupSendListCallback(private val callback: Callback<GroupSendListResp>?) :
        TypedCallback<BaseResp<GroupSendListResp>>() {

        override fun onError(response: HttpResponse<BaseResp<GroupSendListResp>>?) {
            super.onError(response)
            callback?.onError(response?.exception?.message)
        }

        override fun onSuccess(response: HttpResponse<BaseResp<GroupSendListResp>>?) {
            val body = response?.body()
            // The envelope's data is forwarded even when it is null, so the presenter has to
            // accept a null body.
            callback?.onSuccess(body?.getData())
        }
    }

    /**
     * 删除群发消息 回调
     */
    private class GroupSendDeleteCallback(private val callback: Callback<String>?) :
        TypedCallback<BaseResp<String>>() {

        override fun onError(response: HttpResponse<BaseResp<String>>?) {
            super.onError(response)
            callback?.onError(response?.exception?.message)
        }

        override fun onSuccess(response: HttpResponse<BaseResp<String>>?) {
            val body = response?.body()
            callback?.onSuccess(body?.getData())
        }

        /**
         * Only the delete adapter passes the finish signal on, and the presenter relies on it to
         * dismiss its loading dialog.
         */
        override fun onFinish() {
            super.onFinish()
            callback?.onFinish()
        }
    }
}
