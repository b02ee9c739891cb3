/*
 * Wraps a caller's FileCallback for OkGo downloads. Errors and successes are logged and passed
 * straight to the wrapped callback. Progress events are only logged, as sizes, speed and a
 * percentage, and never reach the wrapped callback.
 */
package app.download

import android.text.format.Formatter
import app.util.AppLog
import app.http.callback.FileCallback
import com.blankj.utilcode.util.Utils
import com.lzy.okgo.model.Progress
import com.lzy.okgo.model.Response
import com.lzy.okgo.request.base.Request
import java.io.File
import java.text.NumberFormat

/**
 * 下载回调
 */
class DownloadCallback(
    private val callback: FileCallback,
    name: String,
    fileName: String
) : FileCallback(fileName) {
    override fun onError(response: Response<File>) {
        AppLog.error("downloadAudio 下载失败")
        callback.onError(response)
    }

    override fun onSuccess(response: Response<File>) {
        AppLog.debug("downloadAudio 下载完成")
        callback.onSuccess(response)
    }

    override fun onFinish() {
        super.onFinish()
    }

    override fun downloadProgress(progress: Progress) {
        AppLog.debug("downloadAudio 下载进度：$progress")

        // formatFileSize turns the raw byte counts into readable units for the app context's
        // locale.
        AppLog.debug("downloadAudio DownloadSize：${Formatter.formatFileSize(Utils.getApp(), progress.currentSize)}/${Formatter.formatFileSize(Utils.getApp(), progress.totalSize)}")

        val netSpeed = Formatter.formatFileSize(Utils.getApp(), progress.speed)
        val formatNetSpeed =
            String.format("%s/s", netSpeed)
        AppLog.debug("downloadAudio NetSpeed：$formatNetSpeed")

        val percentInstance = NumberFormat.getPercentInstance()
        // Two fraction digits, so a fraction of 0.5 is logged as 50.00%.
        percentInstance.minimumFractionDigits = 2
        AppLog.debug("downloadAudio Progress：${percentInstance.format(progress.fraction.toDouble())}")
    }

    /**
     * Start events are ignored here and not forwarded to the wrapped callback.
     */
    override fun onStart(request: Request<File, out Request<*, *>>) {}
}
