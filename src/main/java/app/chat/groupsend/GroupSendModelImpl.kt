/*
 * Builds a text-type GroupSendReq from the caller's arguments and queues it as an upload through
 * HttpManager. The presenter's callback is wrapped in GroupSendCallback, so its results come from
 * HTTP events.
 */
package app.chat.groupsend

import app.base.mvp.AsyncPresenter
import app.http.HttpManager
import com.oblaria.httpclient.model.request.GroupSendReq

// 文本发送 Model 实现
// 使用 GroupSendReq（TEXT 模式）构建请求并通过 HttpManager 发送
class GroupSendModelImpl : GroupSendModel() {

    override fun sendGroupMessage(
        userId: String?,
        groupIds: String?,
        content: String?,
        type: String?,
        clientId: String?,
        callback: AsyncPresenter.Callback<String>?
    ) {
        // 构建文本类型的 GroupSendReq
        val groupSendReq = GroupSendReq(
            userId,
            groupIds,
            GroupSendReq.CONTENT_TYPE_TEXT,
            content,
            null,
            type,
            clientId,
            null
        )
        groupSendReq.setTag(this)

        HttpManager.enqueueUpload(groupSendReq, GroupSendCallback(callback))
    }
}
