/*
 * Binds a chat image message into a list row and handles its taps and load failures.
 * inflateContent looks up the views, then bindContent reads the image payload, loads its cover
 * from a local path or a remote url, and sizes it. It registers itself as the image view's failure
 * listener, so a failed load shows a reload icon that retries the remote load, and a success hides
 * it. The fields item and mOriginalImgUrl are filled in bindContent and read later by the click
 * and retry handlers, so binding must run first.
 */
package com.base.chat.feature.session.common.adapter.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.app.client.R;
import com.base.chat.feature.session.common.adapter.MsgAdapter;
import com.base.chat.feature.session.common.adapter.viewholder.base.MsgBaseViewHolder;
import com.base.chat.widget.UploadStatusLayout;
import com.oblaria.androidutils.widget.imageview.TmdImageView;
import com.oblaria.androidutils.widget.imageview.WtImageView;
import com.oblaria.httpclient.model.response.MediaInfo;
import com.oblaria.imclient.model.body.wx.msg.InnerMsgImage;
import com.chad.library.adapter.base.BaseViewHolder;

import app.session.message.kind.ChatMsgKind;
import app.session.message.model.ChatMessage;
import app.files.LogWriter;
import app.http.config.AppConfig;
import app.download.DensityUtils;
import app.util.JsonUtil;
import app.common.core.listener.ClickListener;

public class MsgPictureViewHolder extends MsgBaseViewHolder implements WtImageView.OnFailedListener {

    private TmdImageView msgImageView;
    private UploadStatusLayout progress;
    private ImageView sendFileIv;
    private ImageView ivReload;
    /**
     * Payload of the most recently bound message, which the retry handler in onFailed reads again
     * when the reload icon is tapped.
     */
    public MediaInfo.FileListBean item;
    /**
     * Full image url, kept apart from coverurl, which is the picture shown in the row. A click
     * opens this url, and it is not cleared when a later bind has no payload.
     */
    private String mOriginalImgUrl;

    public MsgPictureViewHolder(MsgAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindContent(BaseViewHolder holder) {
        try {
            // Set on every bind so that failures and successes of this load reach onFailed and
            // onSuccess.
            msgImageView.setOnFailedListener(this);
            this.item = ((InnerMsgImage) getMessage().getPayload());
            if (getMessage() != null && item != null) {
                // An empty url or coverurl is only logged, with the user nick and the message as
                // JSON, and binding still goes on.
                if (TextUtils.isEmpty(item.url) || TextUtils.isEmpty(item.coverurl)) {
                    LogWriter.logImage("单图消息里有空的图片\n" + AppConfig.getCurrUserNick() + "\n" + JsonUtil.toJson(getMessage()));
                }
            }

            // A null payload returns before loading, so the views and mOriginalImgUrl keep
            // whatever an earlier bind left.
            if (item == null) return;
            mOriginalImgUrl = item.url;

            // Local covers load from the coverurl path with a corner radius of 14 and get no
            // display size call.
            if (item.isLocalUrl) {
                msgImageView.loadLocal(item.coverurl);
                msgImageView.setRadius(14);
            } else {
                // The gif flag comes from the message type, not from the payload.
                msgImageView.loadUrl(item.coverurl, getMessage().getMsgType() == ChatMsgKind.gif);
                msgImageView.setDisplaySize(item.coverwidth, item.coverheight, 1.3f, DensityUtils.dp(160));
                // narrow images are widened to 100dp, keeping their aspect ratio
                if (item.coverwidth > 0 && item.coverwidth < DensityUtils.dp(100)) {
                    int w = DensityUtils.dp(100);
                    // Integer math multiplies before dividing, so the ratio survives: a 50x200
                    // cover gives h = dp(100) * 200 / 50, four times the width.
                    int h = DensityUtils.dp(100) * item.coverheight / item.coverwidth;
                    msgImageView.setDisplaySize( w, h, 1.3f, DensityUtils.dp(160));
                } else {
                    msgImageView.setDisplaySize(item.coverwidth, item.coverheight, 1.3f, DensityUtils.dp(160));
                }
            }
                // The progress layout and resend icon are updated for local and remote images
                // alike; the resend icon shows only for a recalled message whose local copy was
                // never sent.
                initProgressBar(progress, getMessage(), item);
                sendFileIv.setVisibility(getMessage().isRecalled() && item.isLocalUnSended ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int contentResId() {
        return R.layout.tmd_msg_item_picture;
    }


    @Override
    public void inflateContent() {
        msgImageView = (TmdImageView) findViewById(R.id.msgImageView);
        progress = (UploadStatusLayout) findViewById(R.id.progress);
        sendFileIv = (ImageView) findViewById(R.id.send_file_iv);
        ivReload = (ImageView) findViewById(R.id.ivReload);
    }

    @Override
    public boolean isShowContentBg() {
        return true;
    }

    @Override
    public View.OnClickListener onContentClick() {
        // The message and payload are captured when the listener is built, but mOriginalImgUrl is
        // read from the field when the click happens.
        ChatMessage message = getMessage();
        MediaInfo.FileListBean fileItem = (InnerMsgImage) message.getPayload();
        return new ClickListener() {
            @Override
            public void onSingleClick(View v) {
                try {
                    // A recalled, unsent local image with upload status 2 opens the retry or
                    // delete dialog instead of the viewer.
                    if (message.isRecalled() && fileItem != null && fileItem.isLocalUnSended && fileItem.uploadStatus == 2) {
                        showRetryDeleteDialog(v, message);
                        return;
                    }

                    // While the image is uploading with status 1, clicks are ignored.
                    if (fileItem != null && fileItem.isUploading && fileItem.uploadStatus == 1) {
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // If no url was recorded during binding, the click does nothing.
                if (mOriginalImgUrl != null) {
                    openWatchImageActivity(v, getAdapter(), message, mOriginalImgUrl);
                }
            }
        };
    }

    @Override
    public View.OnLongClickListener onContentLongClick() {
        // The long-click menu is offered only when the local id is neither empty nor the literal
        // text "null"; otherwise no handler is returned.
        if (!TextUtils.isEmpty(getMessage().getLocalId()) && !("null".equals(getMessage().getLocalId()))) {
            return super.onContentLongClick();
        }
        return null;
    }

    @Override
    public void onFailed(WtImageView imageView, String from) {
        // Shows the failure icon, and tapping it swaps in the loading icon and repeats the remote
        // load with the same sizing rules as bindContent.
        ivReload.setVisibility(View.VISIBLE);
        ivReload.setImageResource(R.drawable.ic_upload_failed);
        ivReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivReload.setImageResource(R.drawable.ic_loading);
                // With no image view or no source, the tap only changes the icon.
                if (null != imageView && !TextUtils.isEmpty(from)) {
                    imageView.resetLoad(from);
                    imageView.loadUrl(item.coverurl, getMessage().getMsgType() == ChatMsgKind.gif);
                    imageView.setDisplaySize(item.coverwidth, item.coverheight, 1.3f, DensityUtils.dp(160));
                    if (item.coverwidth > 0 && item.coverwidth < DensityUtils.dp(100)) {
                        int w = DensityUtils.dp(100);
                        int h = DensityUtils.dp(100) * item.coverheight / item.coverwidth;
                        imageView.setDisplaySize( w, h, 1.3f, DensityUtils.dp(160));
                    } else {
                        imageView.setDisplaySize(item.coverwidth, item.coverheight, 1.3f, DensityUtils.dp(160));
                    }
                }
            }
        });
    }

    @Override
    public void onSuccess(WtImageView imageView,String s) {
        // The failure image is put back so that the icon is ready if a later load fails.
        ivReload.setVisibility(View.GONE);
        ivReload.setImageResource(R.drawable.ic_upload_failed);
    }
}
