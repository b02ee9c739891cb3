/*
 * Shows up to nine media items of one chat message as square thumbnails. For each item, convert
 * sizes the cell with getSize from the capped count and position, sets the video flag, shows or
 * hides the upload status layout, and loads the cover. pviewHolder and msgData should be set
 * before items are bound: click listeners come from pviewHolder, and without msgData no click
 * listener or progress state is applied. onCreateViewHolder wires each holder once with a load
 * listener, which shows a retry icon on failure, and with a long-click listener.
 */
package com.base.chat.widget.msg

import android.annotation.SuppressLint
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.G0kCu.qUvcv.R
import com.base.chat.feature.session.common.adapter.viewholder.MsgImageMixVideoTxtViewHolder
import com.base.chat.widget.MDataBindingHolder
import com.base.chat.widget.UploadStatusLayout
import com.oblaria.androidutils.widget.imageview.TmdImageView
import com.oblaria.androidutils.widget.imageview.WtImageView
import com.oblaria.httpclient.model.response.MediaInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import app.binding.ItemImgVidBinding
import app.session.message.model.ChatMessage
import app.download.DisplayUtils
import app.download.DensityUtils
import app.util.AppLog
import app.view.visibility.makeGone
import app.view.visibility.makeVisible

class ImgVidAdapter : BaseQuickAdapter<MediaInfo.FileListBean?, MDataBindingHolder<ItemImgVidBinding>>(R.layout.item_img_vid) {
    /**
     * Supplies the click and long-click listeners. The long-click listener is read when each
     * holder is created, so set this before the list is laid out.
     */
    var pviewHolder: MsgImageMixVideoTxtViewHolder? = null
    /**
     * The message that owns the items. While null, convert sets no click listener and skips the
     * progress layout.
     */
    var msgData:  ChatMessage? = null

    /**
     * Returns the cell side in pixels from the item count and the position. Counts 1, 2 and 4 use
     * 118 dp. Counts 3, 6, 9 and any other count use 79 dp. For count 5 and count 8, positions 0–1
     * get 118 dp; for count 7, positions 0–3 do; the rest get 79 dp. For example, count 5 at
     * position 3 gives 79 dp.
     */
    fun getSize(position: Int): Int {
        val count = itemCount
        DisplayUtils.dpToPx(79)
        // itemCount is capped at nine, so the else branch only covers zero.
        val size: Int = when (count) {
            1 -> DisplayUtils.dpToPx(118)
            2 -> DisplayUtils.dpToPx(118)
            3 -> DisplayUtils.dpToPx(79)
            4 -> DisplayUtils.dpToPx(118)
            5 ->
                when {
                    position <= 1 ->  DisplayUtils.dpToPx(118)
                    else -> DisplayUtils.dpToPx(79)
                }
            6 -> DisplayUtils.dpToPx(79)
            7 ->
                if (position <= 3) DisplayUtils.dpToPx(118) else DisplayUtils.dpToPx(79)

            8 ->
                if (position <= 1) DisplayUtils.dpToPx(118) else DisplayUtils.dpToPx(79)
            9 -> DisplayUtils.dpToPx(79)
            else -> DisplayUtils.dpToPx(79)
        }

        Log.d("MyTest", "spansize $count  $position ：$size")
        return size
    }

    override fun convert(holder: MDataBindingHolder<ItemImgVidBinding>?, item: MediaInfo.FileListBean?) {
        if (item == null) return
        if (msgData != null) {
            val deletable = msgData!!.isDeletable()
            // The listener is rebuilt on every bind from the message's deletable flag and the
            // item. A null pviewHolder passes null, which clears any earlier listener on the
            // recycled view.
            holder?.binding?.root?.setOnClickListener(pviewHolder?.onChildItemClick(deletable, item))
        }
        holder?.binding?.apply {

            val position: Int = holder.adapterPosition

            val size = getSize(position)
            // Passing the same size for width and height makes every cell square.
            messageImage.setDisplaySize(size, size, 1.0f, DensityUtils.dp2px(160.0f))

            showIsVideo(videoFlag, item)

            msgData?.let {
                initProgressBar(progressLayout, it, item)
            }

            displayImage(messageImage, item, item.isUploading)
        }
    }

    @SuppressLint("CheckResult")
    private fun displayImage(iv: TmdImageView?, item: MediaInfo.FileListBean?, uploading: Boolean) {
        if (iv == null || item == null) return
        iv.loadCover(item.coverurl, uploading)
    }

    /**
     * Binds the file to the status layout, then shows or hides it. With a null layout, item or
     * message, nothing is bound or toggled.
     */
    private fun initProgressBar(layout: UploadStatusLayout?, message: ChatMessage?, item: MediaInfo.FileListBean?) {
        if (layout == null
                || item == null
                || message == null)
            return

        layout!!.bindFile(item, message!!.forwarded)
        AppLog.errorWithTag("initProgressBar", " item.isUploading ${item.isUploading} !message.isFromLocalDb() ${!message.isRecalled()}")
        // && binds tighter than ||, so the recall check applies only to the first and third
        // clauses. An item with uploadStatus 2 shows the layout even on a recalled message.
        val show = item.isUploading && !message.isRecalled()
                || (item.uploadStatus == 2)
                || (message.isDeletable() && !message.isRecalled())
        toggleProgressBar(layout, show)
    }

    private fun toggleProgressBar(layout: UploadStatusLayout?, show: Boolean) {
        if (layout == null) return

        when (show) {
            true -> layout!!.show()
            else -> layout!!.hide()
        }


    }

    private fun showIsVideo(isVideo: ImageView?, item: MediaInfo.FileListBean?) {
        if (isVideo == null || item == null
        ) return

        toggleVideoFlag(item, isVideo)
    }

    @SuppressLint("CheckResult")
    private fun toggleVideoFlag(item: MediaInfo.FileListBean, isVideo: ImageView) {
        // content type 6 shows no video flag
        when (item.contenttype == 6) {
            true -> {
                isVideo.visibility = View.GONE
            }

            false -> {
                isVideo.visibility = View.VISIBLE
            }
        }


    }

    /**
     * Capping at nine means data items past the ninth are never shown.
     */
    override fun getItemCount(): Int {
        val count = super.getItemCount()
        if (count > 9) {
            return 9
        }
        return count
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): MDataBindingHolder<ItemImgVidBinding> {
        // The layout is inflated without attaching it to the parent; the RecyclerView attaches the
        // view itself.
        val binding = ItemImgVidBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MDataBindingHolder(binding)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MDataBindingHolder<ItemImgVidBinding> {
        val holder = super.onCreateViewHolder(parent, viewType)
        // These listeners are set once per created holder, not per bind, so they stay on the view
        // when it is recycled.
        holder.binding.messageImage.setOnFailedListener(object : WtImageView.LoadListener {
            // On failure the reload icon appears. Tapping it switches to the loading icon and
            // retries the same url on the same view; a null or empty url only changes the icon.
            override fun onFailed(view: WtImageView?, url: String?) {
                holder.binding.reloadImage.apply {
                    makeVisible()
                    setImageResource(R.drawable.ic_upload_failed)
                    setOnClickListener {
                        setImageResource(R.drawable.ic_loading)
                        url?.takeIf { it.isNotEmpty() }?.apply { view?.loadUrl(url) }
                    }
                }
            }

            override fun onSuccess(view: WtImageView?, url: String?) {
                // On success the reload icon is hidden and reset to the failure drawable, ready
                // for the next failure.
                holder.binding.reloadImage.apply {
                    makeGone()
                    setImageResource(R.drawable.ic_upload_failed)
                }
            }
        })
        // If pviewHolder is null at this moment, this holder keeps no long-click listener even if
        // pviewHolder is set later.
        holder.binding.root.setOnLongClickListener(pviewHolder?.onChildItemLongClick())
        return holder
    }

}
