/*
 * Binds each pinned message in a dialog list to one row: a numbered label, a formatted time, an
 * optional delete checkbox and a content area chosen by message type. Non-text content is stored
 * as JSON in msgcontent and parsed per row into image, video, audio, file or mixed-media models,
 * whose cover, duration or file name fills the row. A failure there is caught, and the row keeps
 * whatever was set before it. Text rows write their expand state back into the item so a rebound
 * row restores it. The companion's progress fields are shared by every adapter instance and read
 * only by file rows.
 */
package com.base.chat.feature.session.group.adapter

import android.graphics.drawable.ClipDrawable
import android.widget.ImageView
import android.widget.LinearLayout
import core.chat.app.view.makeGone
import core.chat.app.view.makeVisible
import com.app.client.R
import com.base.chat.widget.textview.TextViewExpandableAnimation
import com.oblaria.androidutils.widget.imageview.TmdImageView
import com.oblaria.httpclient.model.response.MediaInfo
import com.oblaria.imclient.model.body.wx.WxTopMsgGetResp
import com.oblaria.imclient.model.body.wx.msg.InnerMsgAudio
import com.oblaria.imclient.model.body.wx.msg.InnerMsgFile
import com.oblaria.imclient.model.body.wx.msg.InnerMsgImage
import com.oblaria.imclient.model.body.wx.msg.InnerMsgVideo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import core.chat.util.date.DateFormatUtil
import app.util.JsonUtil
import app.framework.media.AudioPlayerManager
import app.framework.media.AudioViewHelper
import java.util.Locale

class MsgTopAdapter :
    BaseQuickAdapter<WxTopMsgGetResp.DataBean?, BaseViewHolder?>(R.layout.msg_top_dialog_item) {
    // 是否处于多选模式（删除时展示复选框）

    var selectMode = false


    override fun convert(
        helper: BaseViewHolder?,
        item: WxTopMsgGetResp.DataBean?
    ) {

        helper?.let {
            // layoutPosition is zero-based, so the first row reads "置顶消息 1".
            it.setText(R.id.tvIndex, "置顶消息 " + (helper.layoutPosition + 1))
            it.setText(R.id.tvTime, DateFormatUtil.formatTime(item?.msgtime,"yyyy-MM-dd HH:mm"))
            // Rows are recycled, so the extra icon, audio bar and media count are hidden first,
            // and only the matching branch below shows them again.
            it.setGone(R.id.ivIcon2, false)
            it.setGone(R.id.chatTopAudio,false)
            it.setGone(R.id.mixType, false)
            // The checkbox shows only in selectMode; leaving the mode also clears its selection,
            // so a recycled row does not start checked.
            val mCheckView = helper.getView<ImageView?>(R.id.chatTopDeleteCheck)
            if (null != mCheckView) {
                if (selectMode) {
                    makeVisible(mCheckView)
                } else {
                    makeGone(mCheckView)
                }

                if (!selectMode) {
                    mCheckView.isSelected = false
                }
            }

            when (item?.msgtype) {
                // Text and link share a branch: the image is hidden and the expandable text is set
                // from the raw content.
                WxTopMsgGetResp.TOP_MSG_TYPE_TEXT, WxTopMsgGetResp.TOP_MSG_TYPE_LINK ->//文字类型消息
                {
                    it.setGone(R.id.ivMsg, false)
                    val tvContent = it.getView<TextViewExpandableAnimation>(R.id.tvContent)
                    tvContent?.let { tvc ->
                        tvc.setText(item.msgcontent)
                        tvc.setShrink(item.isShrink)
                        // Stores each expand or collapse in the item itself; setShrink above reads
                        // it back when the row is bound again.
                        tvc.setOnStateChangeListener(object :
                            TextViewExpandableAnimation.OnStateChangeListener {
                            override fun onStateChange(isShrink: Boolean) {
                                item.isShrink = isShrink
                                //更新list中的state数据，用于记录整个列表的伸缩状态
                            }
                        })
                    }


                }

                WxTopMsgGetResp.TOP_MSG_TYPE_IMAGE ->//图片消息
                {
                    it.setVisible(R.id.ivMsg, true)
                    val tvContent = it.getView<TextViewExpandableAnimation>(R.id.tvContent)
                    tvContent?.let { tvc ->
                        tvc.setText("图片")
                        tvc.setShrink(true)
                        // Media branches clear the listener, so a recycled view cannot write
                        // shrink state into another item, and they always show collapsed.
                        tvc.setOnStateChangeListener(null)
                    }
                    try {
                        val msg = JsonUtil.fromJson(
                            item?.msgcontent,
                            InnerMsgImage::class.java
                        )
                        // Only the cover URL is used; if parsing throws, the row keeps the "图片"
                        // label with no cover.
                        val ivMsg = it.getView<TmdImageView>(R.id.ivMsg)
                        ivMsg.loadUrl(msg.coverurl)

                    } catch (e: Exception) {
                    }
                }

                WxTopMsgGetResp.TOP_MSG_TYPE_VIDEO ->//视频消息
                {
                    it.setVisible(R.id.ivMsg, true)
                    val tvContent = it.getView<TextViewExpandableAnimation>(R.id.tvContent)
                    tvContent?.let { tvc ->
                        tvc.setText("视频")
                        tvc.setShrink(true)
                        tvc.setOnStateChangeListener(null)
                    }
                    try {
                        val msg = JsonUtil.fromJson(
                            item?.msgcontent,
                            InnerMsgVideo::class.java
                        )
                        val ivMsg = it.getView<TmdImageView>(R.id.ivMsg)
                        ivMsg.loadUrl(msg.coverurl)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                WxTopMsgGetResp.TOP_MSG_TYPE_AUDIO ->//语音消息
                {
                    it.setVisible(R.id.ivMsg, false)
                    // Audio rows show the audio bar instead of the image.
                    it.setVisible(R.id.chatTopAudio,true)
                    val tvContent = it.getView<TextViewExpandableAnimation>(R.id.tvContent)
                    tvContent?.let { tvc ->
                        tvc.setText("语音消息")
                        tvc.setShrink(true)
                        tvc.setOnStateChangeListener(null)
                    }
                    try {
                        val msg = JsonUtil.fromJson(
                            item?.msgcontent,
                            InnerMsgAudio::class.java
                        )
                        // Example: 12 seconds shows as 12'' under the default locale.
                        val durationString =
                            String.format(Locale.getDefault(), "%d''", msg.seconds)
                        helper.setText(R.id.durationTextView, durationString)
                        val audioImageView = helper.getView<TmdImageView>(R.id.audioImageView)
                        // The bar's width is then set from the same seconds value through
                        // AudioViewHelper.
                        val view = helper.getView<LinearLayout>(R.id.chatTopAudio)
                        // 设置音频时长
                        AudioViewHelper.setWidthByDuration(view, msg.seconds)
                        // Hands the shared player a callback wrapping this row's audio icon, keyed
                        // by the item id as text; a null item or id gives the key "null".
                        AudioPlayerManager.getInstance().play(AudioVoiceCallback(audioImageView), item?.id.toString())
                    } catch (e: Exception) {
                    }

                }

                // GIFs parse as InnerMsgImage and show the same "图片" label and cover as still
                // images.
                WxTopMsgGetResp.TOP_MSG_TYPE_GIF ->//动图消息
                {
                    it.setVisible(R.id.ivMsg, true)
                    val tvContent = it.getView<TextViewExpandableAnimation>(R.id.tvContent)
                    tvContent?.let { tvc ->
                        tvc.setText("图片")
                        tvc.setShrink(true)
                        tvc.setOnStateChangeListener(null)
                    }
                    try {
                        val msg = JsonUtil.fromJson(
                            item?.msgcontent,
                            InnerMsgImage::class.java
                        )
                        val ivMsg = it.getView<TmdImageView>(R.id.ivMsg)
                        ivMsg.loadUrl(msg.coverurl)

                    } catch (e: Exception) {
                    }
                }
                WxTopMsgGetResp.TOP_MSG_TYPE_FILE ->//文件消息
                {
                    try {
                        it.setVisible(R.id.ivMsg, true)
                        // File rows use a fixed file icon rather than a loaded cover.
                        it.setImageResource(R.id.ivMsg, R.drawable.icon_chat_file)
                        val msg = JsonUtil.fromJson(
                            item?.msgcontent,
                            InnerMsgFile::class.java
                        )
                        val tvContent = it.getView<TextViewExpandableAnimation>(R.id.tvContent)
                        tvContent?.let { tvc ->
                            tvc.setText(msg?.filename)
                            tvc.setShrink(true)
                            tvc.setOnStateChangeListener(null)
                        }
                        val ivIcon2=it.getView<ImageView>(R.id.ivIcon2)
                        // The shared flag shows the overlay on every file row. Its ClipDrawable
                        // level is (1 − audioProgress) × 10000, so progress 0.25 gives 7500 and
                        // progress 1 gives 0, clipping it away entirely. A drawable of another
                        // type throws ClassCastException, which the catch absorbs.
                        if (showAudioProgress){
                            it.setVisible(R.id.ivIcon2, true)
                            val drawable = ivIcon2.drawable
                            (drawable as ClipDrawable).level = ((1 - audioProgress)*10000).toInt()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                WxTopMsgGetResp.TOP_MSG_TYPE_IMAGE_VIDEO_MIX ->//混合消息
                {

                    try {
                        it.setVisible(R.id.ivMsg, true)
                        val ivMsg = it.getView<TmdImageView>(R.id.ivMsg)
                        val msg =
                            JsonUtil.fromJson(
                                item?.msgcontent,
                                MediaInfo::class.java
                            )
                        // A null fileList leaves text and image untouched; an empty one sets the
                        // text but shows no count or cover.
                        if (null != msg.fileList) {
                            val tvContent = it.getView<TextViewExpandableAnimation>(R.id.tvContent)
                            tvContent?.let { tvc ->
                                tvc.setText(msg?.text)
                                tvc.setShrink(true)
                                tvc.setOnStateChangeListener(null)
                            }
                            if(msg.fileList.size>0) {
                                // Example: three files show "3个多媒体" with the first file's cover.
                                it.setText(R.id.mixType, "${msg.fileList.size}个多媒体")
                                it.setGone(R.id.mixType, true)
                                ivMsg.loadUrl(msg.fileList[0].coverurl)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                else -> {
                }
            }
        }


    }
    /**
     * Switches the audio_voice animation on or off on the row's icon; a null view makes both calls
     * do nothing.
     */
    class AudioVoiceCallback(val view:TmdImageView?) :   AudioPlayerManager.AudioPlayerCallback {
        override fun stopVoiceAnimation() {
            view?.setAnimResource(R.drawable.audio_voice,false)
        }

        override fun startVoiceAnimation() {
            view?.setAnimResource(R.drawable.audio_voice,true)
        }
    }
    companion object{
        /**
         * A fraction read only by file rows; because it lives in the companion, it is shared by
         * every adapter and row.
         */
        var audioProgress = 0f
        var showAudioProgress=false
    }
}
