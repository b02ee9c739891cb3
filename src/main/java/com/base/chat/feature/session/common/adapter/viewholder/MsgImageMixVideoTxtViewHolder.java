/*
 * Binds a chat message whose payload is a MediaInfo, holding text plus a list of image or video
 * files, into a bubble with a text line over a media layout. bindContent stores the payload in a
 * field, logs when any file lacks a URL or cover, sets the text and resend-icon visibility, then
 * passes the file list to the layout together with this holder and the adapter. Bubble clicks and
 * child clicks send recalled, deletable messages to the retry/delete dialog. Child clicks on
 * messages that are not deletable open the image viewer instead.
 */
package com.base.chat.feature.session.common.adapter.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chat.messenger.R;
import com.base.chat.feature.session.common.adapter.MsgAdapter;
import com.base.chat.feature.session.common.adapter.viewholder.base.MsgBaseViewHolder;
import com.base.chat.widget.msg.ImageVideoTxtLayout2;
import com.oblaria.httpclient.model.response.MediaInfo;
import com.chad.library.adapter.base.BaseViewHolder;

import app.download.EmojiTextUtil;
import app.files.LogWriter;
import app.http.config.AppConfig;
import app.session.message.model.ChatMessage;
import app.util.JsonUtil;
import app.common.core.listener.ClickListener;

public class MsgImageMixVideoTxtViewHolder extends MsgBaseViewHolder {

    /**
     * Overwritten on every bind; the bubble click listener reads this field at click time rather
     * than a captured copy.
     */
    private MediaInfo info;

    /**
     * 图文混合布局
     */
    private ImageVideoTxtLayout2 item_ivt;
    private TextView msgContentTv;
    private ImageView sendFileIv;

    public MsgImageMixVideoTxtViewHolder(MsgAdapter adapter) {
        super(adapter);
    }

    @Override
    public int contentResId() {
        return R.layout.tmd_msg_item_image_mix_video_txt;
    }

    @Override
    public boolean isShowContentBg() {
        return true;
    }

    @Override
    public void inflateContent() {
        item_ivt = (ImageVideoTxtLayout2) findViewById(R.id.item_ivt);
        msgContentTv = (TextView) findViewById(R.id.tv_message);
        sendFileIv = (ImageView) findViewById(R.id.send_file_iv);
    }

    @Override
    public void bindContent(BaseViewHolder holder) {
        try {
            // A payload that is not a MediaInfo throws here and lands in the outer catch, so no
            // views are updated.
            info = (MediaInfo) getMessage().getPayload();
            ChatMessage msg = this.getMessage();
            if (msg != null && info != null && info.fileList != null) {
                boolean hasNullImg = false;
                // Stops at the first file with an empty url or coverurl, so one log entry is
                // written per bind however many files are incomplete.
                for (int i = 0; i < info.fileList.size(); i++) {
                    if (TextUtils.isEmpty(info.fileList.get(i).url) || TextUtils.isEmpty(info.fileList.get(i).coverurl)) {
                        hasNullImg = true;
                        break;
                    }
                }
                if (hasNullImg) {
                    LogWriter.logImage("多图消息里有空的图片\n" + AppConfig.getCurrUserNick() + "\n" + JsonUtil.toJson(getMessage()));
                }
            }

            // With a null payload the recycled views keep whatever the previous bind left in them.
            if (info == null) {
                return;
            }

            EmojiTextUtil.display(getMessage(), msgContentTv, info.text, 0, "chat_session", getAdapter().mGroupInfo);
            msgContentTv.setVisibility(TextUtils.isEmpty(info.text) ? View.GONE : View.VISIBLE);

            // The resend icon needs both conditions; a recalled message that was already sent
            // keeps it hidden.
            sendFileIv.setVisibility((getMessage().isRecalled() && info.isLocalUnSended) ? View.VISIBLE : View.GONE);

            item_ivt.setData(this, getAdapter(), getMessage(), info.fileList, info.isLocalUnSended);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View.OnClickListener onContentClick() {
        final ChatMessage message = getMessage();
        return new ClickListener() {
            @Override
            public void onSingleClick(View v) {
                try {
                    // The message is fixed when the listener is built, but info is read from the
                    // field when the click happens.
                    if (info == null) return;

                    if (message.isRecalled() && message.isDeletable()) {
                        showRetryDeleteDialog(v, message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    public View.OnLongClickListener onChildItemLongClick() {
        final ChatMessage message = getMessage();
        return new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // An empty local id or the literal string "null" still consumes the long press by
                // returning true, but no menu is dispatched.
                if (!TextUtils.isEmpty(message.getLocalId()) && !"null".equals(message.getLocalId())) {
                    dispatchLongClick(view);
                }
                return true;
            }
        };
    }

    public View.OnClickListener onChildItemClick(final boolean isCover, final MediaInfo.FileListBean item) {
        final ChatMessage message = getMessage();
        return new ClickListener() {
            @Override
            public void onSingleClick(View v) {
                // A deletable message that is not recalled ignores the click; only non-deletable
                // messages open the viewer, starting at item.url.
                if (message.isDeletable()) {
                    if (message.isRecalled()) {
                        showRetryDeleteDialog(v, message);
                    }
                } else {
                    openWatchImageActivity(v, getAdapter(), message, item.url);
                }
            }
        };
    }
}
