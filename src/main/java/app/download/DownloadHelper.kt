/*
 * Gathers the app's file download flows around Android's DownloadManager and OkGo. Chat files go
 * through openOrDownloadFile: findCompletedDownload looks for a finished system download whose URI
 * contains the file URL, and openFile opens it. Otherwise a confirm dialog leads to downloadFile,
 * which checks the name stays inside the public Downloads folder, enqueues a request and hands the
 * id to a DownloadProgressPoller on the shared executor. Audio is fetched through OkGo instead,
 * with DownloadCallback relaying the results, while getFileType and getFileIconRes together turn a
 * file name into an icon resource.
 */
package app.download

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.Browser
import android.text.TextUtils
import android.view.View
import android.webkit.MimeTypeMap
import app.R
import app.base.util.ToastUtils2
import app.dialog.action.ConfirmDialog
import app.http.callback.FileCallback
import app.http.config.ServerUrlManager
import com.oblaria.httpclient.model.response.MediaInfo
import com.oblaria.imclient.model.body.wx.msg.InnerMsgFile
import com.lzy.okgo.OkGo
import java.io.File
import java.util.Locale
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object DownloadHelper {
    /**
     * Fixed pool of 16 threads with a queue of up to 1024 waiting pollers; once both are full,
     * AbortPolicy makes submit throw RejectedExecutionException.
     */
    private var executor: ThreadPoolExecutor = ThreadPoolExecutor(16, 16, 0, TimeUnit.MILLISECONDS, LinkedBlockingQueue(1024), DownloadThreadFactory, ThreadPoolExecutor.AbortPolicy())

    /**
     * Collects the ids of all downloads reported as successful while the cursor is open, then
     * removes them in one call after it is closed; with no finished downloads, remove is not
     * called at all.
     */
    fun clearCompletedDownloads(context: Context) {
        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val query = DownloadManager.Query()

        // 设置查询条件，只查询已完成的下载
        query.setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL)

        // 查询所有已完成的下载项
        val cursor = downloadManager.query(query)

        // 收集所有已完成下载项的ID，随后删除
        val downloadIds = mutableListOf<Long>()
        cursor.use {
            while (it.moveToNext()) {
                val downloadId = it.getLong(it.getColumnIndex(DownloadManager.COLUMN_ID))
                downloadIds.add(downloadId)
            }
        }
        if (downloadIds.size > 0) {
            downloadManager.remove(*downloadIds.toLongArray())
        }
    }

    /**
     * Returns at once when context is null; otherwise the context is not used, since OkGo runs the
     * request and DownloadCallback passes the result on to callback.
     */
    fun downloadAudio(itemAudio: MediaInfo.FileListBean, context: Context?, callback: FileCallback) {
        context ?: return

        // Keeps everything after the first slash as the saved name, e.g. "audio/a.mp3" gives
        // "a.mp3"; with no slash, indexOf is -1, so the start is 0 and the whole url is kept.
        val realUrl = itemAudio.url.substring(
            itemAudio.url.indexOf("/") + 1, itemAudio.url.length
        )

        OkGo.get(ServerUrlManager.getImageUrl(itemAudio.url)).execute(DownloadCallback(callback, fileName = realUrl, name = realUrl))
    }

    /**
     * Starts a system download of a chat file into the public Downloads folder over mobile or
     * Wi-Fi, with a notification shown while it runs and after it completes.
     */
    fun downloadFile(itemFile: InnerMsgFile, context: Context?) {
        context ?: return

        // Names that resolve outside Downloads are dropped without a toast or a download.
        if (!isInsideDownloadsDir(itemFile.filename)) return

        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        if (downloadManager != null) {
            ToastUtils2.show("文件已开始下载")

            val request = DownloadManager.Request(Uri.parse(ServerUrlManager.getImageUrl(itemFile.url)))
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, itemFile.filename)
            request.setTitle(itemFile.filename)
            request.setDescription("下载中")
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI)
            request.setVisibleInDownloadsUi(false)
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            val downloadId = downloadManager.enqueue(request)
            // The enqueued id is polled on the shared executor, so this call returns at once.
            executor.submit(DownloadProgressPoller(downloadManager, downloadId))
        }
    }

    /**
     * Both paths are resolved canonically, so "..", "." and symlinks are settled before the prefix
     * check; e.g. "a.pdf" stays under Downloads while "../a.pdf" lands beside it and fails. The
     * added separator stops a sibling folder such as "Downloads2" from passing, and a name that
     * resolves to the folder itself also fails.
     */
    private fun isInsideDownloadsDir(fileName: String): Boolean {
        val baseDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        val basePath = baseDir.canonicalPath
        val targetPath = File(baseDir, fileName).canonicalPath
        return targetPath.startsWith(basePath + File.separator)
    }

    /**
     * Reads one download into {bytes so far, total bytes, status}. If no row matches the id, the
     * defaults {0, 1, 0} come back; 0 is not a DownloadManager status, and DownloadProgressPoller
     * takes it to mean the item no longer exists.
     */
    fun queryDownloadStatus(downloadManager: DownloadManager, downloadId: Long): IntArray {
        // 定义一个 IntArray 用来存储下载状态（0：已下载字节数，1：总字节数，2：下载状态）
        val result = intArrayOf(0, 1, 0)

        // 定义查询下载的条件
        val query = DownloadManager.Query().setFilterById(downloadId)
        var cursor: Cursor? = null

        // getColumnIndexOrThrow throws IllegalArgumentException for a missing column, and the
        // finally block still closes the cursor before that exception leaves.
        try {
            // 查询下载的状态
            cursor = downloadManager.query(query)

            // 如果查询到了下载项
            if (cursor != null && cursor.moveToFirst()) {
                // 获取已下载的字节数
                result[0] = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                // 获取总字节数
                result[1] = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))

                // 设置下载状态
                result[2] = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
            }
        } finally {
            // 关闭查询的 cursor
            cursor?.close()
        }

        // 返回下载状态数组
        return result
    }

    /**
     * 根据文件后缀获取文件类型，未识别时返回默认图标资源
     */
    fun getFileType(fileName: String): Int {
        // Returns a code from 1 to 10 for a known suffix, matched after lowercasing. Empty names
        // and unknown suffixes return the drawable id itself, which getFileIconRes sends to its
        // else branch, so they still end up on the other icon.
        if (TextUtils.isEmpty(fileName)) {
            return R.drawable.tmd_file_icon_other
        } else {
            val lowerCaseName = fileName.lowercase(Locale.getDefault())
            return when {
                lowerCaseName.endsWith(".pdf") -> 1
                lowerCaseName.endsWith(".txt") -> 2
                lowerCaseName.endsWith(".doc") -> 3
                lowerCaseName.endsWith(".xls") || lowerCaseName.endsWith(".xlsx") -> 4
                lowerCaseName.endsWith(".ppt") -> 5
                lowerCaseName.endsWith(".apk") -> 6
                lowerCaseName.endsWith(".jpg") || lowerCaseName.endsWith(".webp") || lowerCaseName.endsWith(".bmp") ||
                        lowerCaseName.endsWith(".gif") || lowerCaseName.endsWith(".png") -> 7
                lowerCaseName.endsWith(".zip") -> 8
                lowerCaseName.endsWith(".mp4") || lowerCaseName.endsWith(".mov") || lowerCaseName.endsWith(".wmv") ||
                        lowerCaseName.endsWith(".flv") || lowerCaseName.endsWith(".webm") || lowerCaseName.endsWith(".mkv") ||
                        lowerCaseName.endsWith(".avi") || lowerCaseName.endsWith(".avchd") -> {
                    9
                }
                lowerCaseName.endsWith(".m4a") || lowerCaseName.endsWith(".wav") || lowerCaseName.endsWith(".aac") ||
                        lowerCaseName.endsWith(".ogg") || lowerCaseName.endsWith(".mpc") || lowerCaseName.endsWith(".flac") ||
                        lowerCaseName.endsWith(".wv") || lowerCaseName.endsWith(".ape") || lowerCaseName.endsWith(".tta") ||
                        lowerCaseName.endsWith(".wma") || lowerCaseName.endsWith(".tak") || lowerCaseName.endsWith(".shorten") ||
                        lowerCaseName.endsWith(".optimfrog") || lowerCaseName.endsWith(".ncm") || lowerCaseName.endsWith(".mp3") ||
                        lowerCaseName.endsWith(".wma") -> {
                    10
                }
                else -> R.drawable.tmd_file_icon_other
            }
        }
    }

    /**
     * Looks up a MIME type from the url's extension, e.g. "a.pdf" gives "application/pdf"; the
     * result is null when MimeTypeMap knows no type for it.
     */
    private fun getMimeType(url: String): String? {
        var type: String? = ""
        // 获取 url 的后缀名
        val extension = MimeTypeMap.getFileExtensionFromUrl(url)
        if (extension != null) {
            // 根据后缀名获取 mime 类型
            val mime = MimeTypeMap.getSingleton()
            type = mime.getMimeTypeFromExtension(extension)
        }
        return type
    }

    /**
     * With a view, images are previewed inside the app; any other type, or an image without a
     * view, goes to an external app through ACTION_VIEW with read permission on the uri. Any
     * exception, such as no app handling the type, ends in a toast, while a null context starts
     * nothing and shows no toast.
     */
    fun openFile(view: View?, context: Context?, uri: Uri, url: String) {
        try {
            val mimeType = getMimeType(url)

            // contains matches any image type, such as "image/png" or "image/jpeg".
            if (view != null && mimeType != null && mimeType.contains("image/")) {
                ImageLoader.getInstance().preview(view, url)
            } else {
                val intent = Intent(Intent.ACTION_VIEW)
                // 附带本应用包名作为浏览器的应用ID
                intent.putExtra(Browser.EXTRA_APPLICATION_ID, context?.packageName)
                // A null type leaves the intent to be matched on the uri alone.
                intent.setDataAndType(uri, getMimeType(url))
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                context?.startActivity(intent)
            }
        } catch (e: Exception) {
            ToastUtils2.show("手机中没有支持此文件的App")
        }
    }


    /**
     * Scans successful downloads and returns true with the id of the first entry whose recorded
     * URI contains url as a substring; otherwise it returns false and null.
     */
    fun findCompletedDownload(context: Context, url: String): Pair<Boolean, Long?> {
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val query = DownloadManager.Query().setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL)
        // manager.query(query).use 是 Kotlin 的一个扩展函数，用于自动关闭 Cursor 资源。
        // 在使用完 Cursor 后，use 函数会自动调用 close() 方法来释放资源，避免内存泄漏。
        manager.query(query).use {
            while (it.moveToNext()) {
                val downloadUri = it.getString(it.getColumnIndex(DownloadManager.COLUMN_URI))
                // Entries are checked in cursor order, so the first match wins when several
                // finished downloads contain url.
                if (downloadUri.contains(url)) {
                    val downloadId = it.getLong(it.getColumnIndex(DownloadManager.COLUMN_ID))
                    return true to downloadId
                }
            }
        }
        return false to null
    }


    /**
     * Opens a file that is already downloaded, and otherwise asks first; the download only starts
     * from the dialog's confirm button, and cancel just dismisses it.
     */
    fun openOrDownloadFile(view: View, activity: Activity?, msgFile: InnerMsgFile) {
        activity ?: return

        val fileUrl = msgFile.url
        val (isFileExist, downloadId) = findCompletedDownload(activity, fileUrl)

        if (isFileExist && downloadId != null) {
            val manager = activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            // The downloaded file is reached through the id found above rather than through a file
            // path.
            val uri = manager.getUriForDownloadedFile(downloadId)

            openFile(view, activity, uri, msgFile.url)
        } else {
            val messageContent = String.format(Locale.getDefault(), "下载 %s 吗？", msgFile.filename)
            val builder = ConfirmDialog.Builder(messageContent)
            builder.setPositiveText("下载")
            builder.setNegativeText("取消")
            builder.setListener(object : ConfirmDialog.ActionListener {
                override fun onConfirm(view: View, dialog: ConfirmDialog) {
                    downloadFile(msgFile, activity)
                    dialog.dismiss()
                }

                override fun onCancel(view: View, dialog: ConfirmDialog) {
                    dialog.dismiss()
                }
            })
            builder.build().show(activity)
        }
    }

    /**
     * 获取文件类型对应图片
     */
    fun getFileIconRes(type: Int): Int {
        // The codes match those from getFileType: 1 is pdf up to 10 for audio, and any other
        // value, including a drawable id returned there, gives the other icon.
        return when (type) {
            1 -> R.drawable.tmd_file_icon_pdf
            2 -> R.drawable.tmd_file_icon_txt
            3 -> R.drawable.tmd_file_icon_doc
            4 -> R.drawable.tmd_file_icon_xls
            5 -> R.drawable.tmd_file_icon_ppt
            6 -> R.drawable.tmd_file_icon_apk
            7 -> R.drawable.tmd_file_icon_img
            8 -> R.drawable.tmd_file_icon_zip
            9 -> R.drawable.tmd_file_icon_video
            10 -> R.drawable.tmd_file_icon_audio
            else -> R.drawable.tmd_file_icon_other
        }
    }
}
