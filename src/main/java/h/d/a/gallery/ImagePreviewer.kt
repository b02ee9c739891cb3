/*
 * Wraps an image viewer dialog. Subclasses supply resolveUrl, and bindImageClick or showImages
 * turn one or more raw URLs into resolved ones, clamp the start position, set up a full-screen
 * preview with a long-press handler, and show it from the clicked view. The nested handler's a
 * method downloads the pressed image with OkGo. SaveImageTarget then writes the bitmap through
 * ImageSaver under a timestamped file name.
 */
package h.d.a.gallery

import android.graphics.Bitmap
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ToastUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.BitmapCallback
import com.lzy.okgo.model.Progress
import com.lzy.okgo.model.Response
import h.d.a.DialogTypes
import h.d.a.l.b.ImageViewer
import app.base.util.ToastUtils2
import h.d.a.storage.ImageSaver
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 图片预览器封装类（基类）
 */
abstract class ImagePreviewer {
    /**
     * 转换图片链接
     */
    abstract fun resolveUrl(url: String): String

    /**
     * 绑定图片点击预览事件
     */
    fun bindImageClick(view: View, position: Int, vararg imgUrls: String) {
        // Makes the view clickable before the listener is attached; a view that is already
        // clickable is left as it is.
        if (!view.isClickable) {
            view.isClickable = true
        }
        view.setOnClickListener {
            showImages(it, position, *imgUrls)
        }
    }

    /**
     * 绑定单张图片点击预览事件
     */
    fun bindSingleImage(view: View, imgUrl: String) {
        bindImageClick(view, 0, imgUrl)
    }

    /**
     * 显示图片预览（支持单张或多张）
     */
    fun showImages(view: View, position: Int, vararg imgUrls: String) {
        // With no URLs, nothing is shown and the viewer is never created.
        if (imgUrls.isEmpty()) return

        var mPosition = position
        // Exactly one side of the pair is non-null. One URL gives a single image at position 0;
        // more URLs give a resolved list.
        val (mImageUrl, mImageUrls) = when {
            imgUrls.size == 1 -> {
                mPosition = 0
                resolveUrl(imgUrls[0]) to null
            }
            else -> null to imgUrls.map { resolveUrl(it) }.also {
                // An out-of-range position falls back to the first image, e.g. position 5 with 3
                // URLs becomes 0.
                if (mPosition !in 0..it.size - 1) mPosition = 0
            }
        }

        val mImageViewer = ImageViewer.with(view.context)
        mImageViewer.setImageLoader(ImageLoader())
        mImageViewer.setFullScreen(true)
        mImageViewer.setDialogType(DialogTypes.PREVIEW)
        mImageViewer.setPosition(mPosition)
        mImageViewer.setLongClickListener(ImageLongClickHandler()) // 图片长按下载

        if (mImageUrl != null) {
            mImageViewer.setImageUrl(mImageUrl)
        } else if (mImageUrls != null) {
            mImageViewer.setImageUrls(mImageUrls)
        }

        mImageViewer.show(view)
    }

    /**
     * 显示单张图片预览
     */
    fun showImage(view: View, imgUrl: String) {
        showImages(view, 0, imgUrl)
    }

    /**
     * 图片长按下载处理器
     */
    class ImageLongClickHandler : h.q.a.i.b {
        override fun b(activity: FragmentActivity, view: View, position: Int, url: String) {
            // do nothing.
        }

        /**
         * The toast shows right away, and the GET runs asynchronously; saving happens only in
         * SaveImageTarget's callbacks.
         */
        override fun a(activity: FragmentActivity, view: View, position: Int, url: String) {
            ToastUtils2.show("图片正在下载中...")
            OkGo.get(url)
                .execute(SaveImageTarget(view, url))
        }

        class SaveImageTarget(
            private val view: View,
            private val url: String,
        ) : BitmapCallback() {

            override fun downloadProgress(request: Progress?) {
                super.downloadProgress(request)
            }

            override fun onError(response: Response<Bitmap>?) {
                super.onError(response)
            }

            override fun onSuccess(response: Response<Bitmap>) {
                // A null body skips saving, so uri stays null and no success toast appears.
                val bitmap: Bitmap? = response.body()
                val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
                    .format(Date(System.currentTimeMillis()))

                val uri = bitmap?.let {
                    // 根据链接中的后缀确定文件扩展名
                    val extension = url.lowercase(Locale.getDefault()).let {
                        // Checks use contains on the whole lowercased URL, in this order. A URL
                        // holding both ".png" and ".jpg" gets ".png", and one with no known suffix
                        // gets ".jpg".
                        when {
                            it.contains(".png") -> ".png"
                            it.contains(".jpg") || it.contains(".jpeg") -> ".jpg"
                            it.contains(".webp") -> ".webp"
                            it.contains(".gif") -> ".gif"
                            it.contains(".mp4") -> ".mp4"
                            else -> ".jpg"
                        }
                    }
                    ImageSaver.saveBitmap(it, view.context, "$timeStamp$extension", quality = 0)
                }

                // The toast needs a non-null URI back from ImageSaver.
                if (uri != null) {
                    ToastUtils.showShort("图片已保存到本地相册")
                }
            }
        }
    }
}
