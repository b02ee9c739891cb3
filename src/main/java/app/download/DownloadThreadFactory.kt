/*
 * Creates the download pool's threads, giving every one the same name.
 */
package app.download

import java.util.concurrent.ThreadFactory

/**
 * 下载线程工厂类
 */
object DownloadThreadFactory : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread {
        return Thread(runnable, "tmd-download-pool-%d")
    }
}
