/*
 * Adapts the HTTP ResultCallback for a group text send to the presenter's nullable callback.
 * Finish, error and success are forwarded; errors and successes are also logged and shown as a
 * toast. Start and upload progress are only logged.
 */
package app.chat.groupsend

import app.util.AppLog
import app.base.mvp.AsyncPresenter
import app.base.util.ToastUtils2
import app.http.callback.ResultCallback
import com.oblaria.httpclient.model.BaseResp
import com.lzy.okgo.model.Progress
import com.lzy.okgo.request.base.Request

// 文本发送结果回调
// 将 HTTP 回调转发给 Presenter 层的 AsyncPresenter.Callback
class GroupSendCallback(private val callback: AsyncPresenter.Callback<String>?) :
    ResultCallback<String>() {

    override fun uploadProgress(progress: Progress) {
        super.uploadProgress(progress)
        AppLog.info("uploadProgress: $progress")
    }

    override fun onFinish() {
        super.onFinish()
        // A null presenter callback only skips the forwarding; the HTTP callback's own handling
        // still runs.
        callback?.onFinish()
    }

    override fun onStart(request: Request<BaseResp<String>, out Request<*, *>>?) {
        super.onStart(request)
        AppLog.info("群发助手发送文本信息...")
    }

    override fun onError(msg: String?) {
        // The presenter callback runs first, then the log and the error toast.
        callback?.onError(msg)
        AppLog.info("群发助手发送文本信息 出错: $msg")
        ToastUtils2.showError(msg)
    }

    override fun onSuccess(path: String?) {
        // The string result is handed through to the presenter unchanged.
        callback?.onSuccess(path)
        AppLog.info("群发助手发送文本信息 完成: $path")
        ToastUtils2.show("发送成功")
    }
}
