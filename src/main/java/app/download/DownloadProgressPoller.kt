package app.download

import android.app.DownloadManager
import android.os.SystemClock

// 自定义轮询任务，用于定时获取下载进度
class DownloadProgressPoller(
    private val downloadManager: DownloadManager, // 下载管理器
    private val downloadId: Long // 下载任务ID
) : Runnable {
    // 轮询任务运行方法
    override fun run() {
        // 定义一个循环，不断获取下载进度，直到下载完成
        while (true) {
            // 获取下载状态
            val downloadStatus = DownloadHelper.queryDownloadStatus(downloadManager, downloadId)

            // 如果还没有下载进度，则默认进度为0
            if (downloadStatus[0] <= 0) {
                // Clamps negative or unknown progress to zero before comparing.
                downloadStatus[0] = 0
            }
            // 如果还未获取到下载大小，则默认大小为1
            val totalKnown = downloadStatus[1] > 0
            if (downloadStatus[1] <= 0) {
                // A total of 1 stands in for an unknown size and avoids a zero total.
                downloadStatus[1] = 1
            }

            // 下载失败或下载项已不存在时结束轮询
            if (downloadStatus[2] == DownloadManager.STATUS_FAILED || downloadStatus[2] == 0) {
                // A status of 0 means the entry was not found, for example after it was removed.
                break
            }

            // 輪詢方式 當檢測到下載完成之後 結束循環
            SystemClock.sleep(200)
            // Finished once the download reports success or downloaded bytes reach a known total;
            // this is checked after the 200 ms sleep.
            if (downloadStatus[2] == DownloadManager.STATUS_SUCCESSFUL ||
                (totalKnown && downloadStatus[0] >= downloadStatus[1])) {
                break
            }
        }
    }
}
