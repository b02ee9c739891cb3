/*
 * Model contract for sending a group text message; the outcome is reported through the nullable
 * callback.
 */
package app.chat.groupsend

import app.base.mvp.AsyncPresenter

// 文本发送 Model 契约
abstract class GroupSendModel : AsyncPresenter() {
    abstract fun sendGroupMessage(
        userId: String?,
        groupIds: String?,
        content: String?,
        type: String?,
        clientId: String?,
        callback: AsyncPresenter.Callback<String>?
    )
}
