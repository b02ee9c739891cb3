package app.chat.groupsend

import app.base.mvp.AsyncPresenter
import app.ui.dialog.LoadingDialog
import app.base.chat.feature.home.main.event.GroupFlag
import im.socket.AppHub

// 群发请求结果回调
// 成功后通过 EventBus 发布 GroupFlag 事件，再由 Presenter 关闭页面
class GroupSendResultCallback : AsyncPresenter.Callback<String>() {

    /**
     * The dialog is closed on error but the page stays open so the user can retry.
     */
    override fun onError(message: String?) {
        super.onError(message)
        LoadingDialog.dismiss()
    }

    /**
     * The event is posted before the dialog is dismissed; a MAIN-mode subscriber may finish the
     * page at once.
     */
    override fun onSuccess(result: String?) {
        super.onSuccess(result)
        // 向全局 EventBus 广播 GroupFlag 事件，通知 Presenter 关闭页面
        AppHub.getInstance().getEventBus().post(GroupFlag(true))
        LoadingDialog.dismiss()
    }
}
