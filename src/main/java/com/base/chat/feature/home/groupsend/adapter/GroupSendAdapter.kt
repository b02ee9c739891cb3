/*
 * Binds each row of the group-send history list, choosing which content view is visible from the
 * message's content type and filling it. Audio, video and image content arrive as JSON strings and
 * are decoded into message bodies before use, while text and file rows use no decoding. Below the
 * content, the row shows a recipient count taken from a comma-separated id list, the send time and
 * the nicknames.
 */
package com.base.chat.feature.home.groupsend.adapter

import android.widget.TextView

import com.G0kCu.qUvcv.R
import com.oblaria.androidutils.widget.imageview.TmdImageView
import com.oblaria.httpclient.model.request.GroupSendReq
import com.oblaria.httpclient.model.response.GroupSendListResp
import com.oblaria.imclient.model.body.wx.msg.InnerMsgAudio
import com.oblaria.imclient.model.body.wx.msg.InnerMsgImage
import com.oblaria.imclient.model.body.wx.msg.InnerMsgVideo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import app.download.EmojiTextUtil
import app.http.util.JsonUtils
import app.framework.media.AudioPlayerManager
import app.framework.media.AudioViewHelper

import java.util.Locale

class GroupSendAdapter :
    BaseQuickAdapter<GroupSendListResp.GroupSendMsg, BaseViewHolder>(R.layout.group_send_list_item) {
    /**
     * Runs for every row that is bound, including recycled holders, so each content branch sets
     * the visibility of all four content views rather than relying on layout defaults.
     */
    override fun convert(helper: BaseViewHolder?, item: GroupSendListResp.GroupSendMsg?) {
        helper?.run {
            // BaseQuickAdapter routes taps on these two views to the adapter's item-child click
            // listener, so the resend and delete handling lives wherever that listener is set.
            addOnClickListener(R.id.groupSendAgainTv)
            addOnClickListener(R.id.groupSendDeleteIv)

            // In BaseViewHolder, setGone(id, true) makes the view visible and false makes it GONE.
            // A content type that matches no branch leaves the visibility from the holder's
            // previous bind.
            if(item?.contenttype == GroupSendReq.CONTENT_TYPE_TEXT) {
                setGone(R.id.groupSendContentTextTv, true)
                setGone(R.id.groupSendContentOtherIv, false)
                setGone(R.id.groupSendContentAudio, false)
                setGone(R.id.groupSendContentVideoIcon, false)

                getView<TextView>(R.id.groupSendContentTextTv)?.apply {
                    EmojiTextUtil.display(null, this, item?.content, 0, null, null)
                }
            }else if(item?.contenttype == GroupSendReq.CONTENT_TYPE_FILE){
                setGone(R.id.groupSendContentTextTv, false)
                setGone(R.id.groupSendContentOtherIv, true)
                setGone(R.id.groupSendContentAudio, false)
                setGone(R.id.groupSendContentVideoIcon, false)

                getView<TmdImageView>(R.id.groupSendContentOtherIv)?.apply {
                    // File messages show a fixed file icon, and their content string is not read.
                    loadImageResource(R.drawable.icon_chat_file)
                }
            }else if(item?.contenttype == GroupSendReq.CONTENT_TYPE_AUDIO){
                setGone(R.id.groupSendContentTextTv, false)
                setGone(R.id.groupSendContentOtherIv, false)
                setGone(R.id.groupSendContentAudio, true)
                setGone(R.id.groupSendContentVideoIcon, false)

                try {
                    // The content is parsed as an InnerMsgAudio, and its seconds both label the
                    // duration and size the bubble. For example, 12 seconds is shown as 12''.
                    val audioItem = JsonUtils.fromJson2<InnerMsgAudio>(item?.content,
                        InnerMsgAudio::class.java)
                    setText(
                        R.id.durationTextView,
                        String.format(Locale.getDefault(), "%d''", audioItem.seconds)
                    )
                    val audioImageView = getView<TmdImageView>(R.id.audioImageView)
                    // 控制宽度
                    AudioViewHelper.setWidthByDuration(getView(R.id.groupSendContentAudio), audioItem.seconds)
                    // Hands the player a callback that animates this row's voice icon on start and
                    // stops it on stop, keyed by the message id as a string.
                    AudioPlayerManager.getInstance().play(
                        ImageVoiceCallback(audioImageView),
                        item?.id.toString()
                    )

                } catch (e: Exception) {
                    // A parse failure only prints the trace, so the duration text and any other
                    // fields from the previous bind stay on screen.
                    e.printStackTrace()
                }
            }else if(item?.contenttype == GroupSendReq.CONTENT_TYPE_VIDEO){
                setGone(R.id.groupSendContentTextTv, false)
                // Video reuses the image view for its cover and adds the video icon over it, which
                // is the only difference from the image branch.
                setGone(R.id.groupSendContentOtherIv, true)
                setGone(R.id.groupSendContentAudio, false)
                setGone(R.id.groupSendContentVideoIcon, true)

                try {
                    val videoItem = JsonUtils.fromJson2<InnerMsgVideo>(item?.content,
                        InnerMsgVideo::class.java)

                    getView<TmdImageView>(R.id.groupSendContentOtherIv)?.apply {
                        setUrl(videoItem.coverurl)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }else if(item?.contenttype == GroupSendReq.CONTENT_TYPE_IMG || item?.contenttype == GroupSendReq.CONTENT_TYPE_GIF){
                setGone(R.id.groupSendContentTextTv, false)
                setGone(R.id.groupSendContentOtherIv, true)
                setGone(R.id.groupSendContentAudio, false)
                setGone(R.id.groupSendContentVideoIcon, false)

                try {
                    val imgItem = JsonUtils.fromJson2<InnerMsgImage>(item?.content,
                        InnerMsgImage::class.java)
                    getView<TmdImageView>(R.id.groupSendContentOtherIv)?.apply {
                        setUrl(imgItem.coverurl)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // A type starting with "1" counts user ids; any other type, or a null type, counts
            // group ids. For example, "7,8,9" gives 3 recipients, a null list leaves 0, and an
            // empty string still splits into one element, giving 1.
            var typeValue = item?.type?.startsWith("1")
            if(typeValue == true) {
                var num = 0
                item?.uids?.run {
                    num = this.split(",").size
                }
                setText(R.id.groupSendNumTv, "${num}个接收方：")

            }else{
                var num = 0
                item?.groupids?.run {
                    num = this.split(",").size
                }
                setText(R.id.groupSendNumTv, "${num}个接收方：")
            }

            setText(R.id.groupSendTimeTv, item?.createtime)
            setText(R.id.groupSendNamesTv, item?.nicks)
        }
    }
}
