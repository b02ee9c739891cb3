/*
 * Shows a loading dialog, then sends a group text message through the model with a
 * GroupSendResultCallback. On error, that callback dismisses the dialog. On success, it also posts
 * GroupFlag on the app event bus. onGroupSendSuccessEvent receives that event on the main thread
 * and finishes the view, if this presenter is subscribed on that bus.
 */
package app.chat.groupsend

import app.ui.dialog.LoadingDialog
import app.base.chat.feature.home.main.event.GroupFlag
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

// 文本发送 Presenter
// 管理消息发送请求并监听发送成功事件以关闭页面
open class GroupSendPresenter(view: GroupSendView) :
    GroupSendBasePresenter(GroupSendModelImpl(), view) {

    // 发送文本群发消息
    open fun sendGroupText(
        userId: String?,
        groupIds: String?,
        content: String?,
        type: String,
        clientId: String?
    ) {
        // The activity may be null if the view is gone. It is passed to LoadingDialog as it is.
        val activity = view?.getActivity()
        // 显示加载弹窗
        LoadingDialog.show(activity, "发送中...")

        model?.sendGroupMessage(
            userId,
            groupIds,
            content,
            type,
            clientId,
            GroupSendResultCallback()
        )
    }

    // 监听 GroupFlag 事件：收到响应后关闭当前页面（主线程回调）
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGroupSendSuccessEvent(event: GroupFlag) {
        // Any GroupFlag event finishes the view, whatever its value and whichever send posted it.
        view?.finish()
    }
}
