/*
 * Shows one attached file's upload state inside a message item: a progress bar, a failure icon or
 * a success icon, at most one at a time. bindFile stores the file and sets the starting icon, and
 * later EventBus events update it. The stored fileInfo is the key those events are matched
 * against. The view registers with the bus in onAttachedToWindow, or in show while attached, and
 * unregisters on detach.
 */
package com.base.chat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.chat.app.R;
import com.oblaria.httpclient.model.response.MediaInfo;

import app.media.upload.event.UploadAllFileProgressEvent;
import im.socket.AppHub;
import app.core.hub.event.UploadFileProgressEvent;

import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

// 文件上传状态显示
public class UploadStatusLayout extends FrameLayout {
    /**
     * Filled by initViews from the inflated layout; hideStatusIcons null-checks them in case an id
     * is not found.
     */
    public ProgressBar progressBar;
    public ImageView failedIcon;
    public ImageView okIcon; // 上传成功
    // 绑定的文件
    public MediaInfo.FileListBean fileInfo;

    public UploadStatusLayout(Context context) {
        super(context);
        initViews(context);
    }

    public UploadStatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public UploadStatusLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    // 显示
    public void show() {
        setVisibility(VISIBLE);
        // 监听上传进度事件 (while attached; onAttachedToWindow registers a view shown before)
        if (isAttachedToWindow() && !AppHub.getInstance().getEventBus().isRegistered(this)) {
            AppHub.getInstance().getEventBus().register(this);
        }
    }

    // 隐藏
    public void hide() {
        // Only hides the layout; the view stays registered, so a later status event can make it
        // visible again through setVisible.
        setVisibility(GONE);
    }

    // 隐藏所有状态图标
    public final void hideStatusIcons() {
        if (failedIcon != null) {
            failedIcon.setVisibility(GONE);
        }
        if (okIcon != null) {
            okIcon.setVisibility(GONE);
        }
        if (progressBar != null) {
            progressBar.setVisibility(GONE);
        }
    }

    // 设置显示
    private void setVisible(View view) {
        if (null != view) {
            // Any icon being made visible also makes the whole layout visible and, while it is
            // attached, ensures it is registered for events.
            show();
            view.setVisibility(VISIBLE);
        }
    }

    // 初始化
    public final void initViews(Context context) {
        // 加载布局
        View view = LayoutInflater.from(context).inflate(R.layout.tmd_msg_item_image_mix_video_txt_item_status, this);
        failedIcon = view.findViewById(R.id.uploadFailedIv);
        okIcon = view.findViewById(R.id.uploadOkIv);
        progressBar = view.findViewById(R.id.in_progress);
    }

    // 绑定文件
    public void bindFile(MediaInfo.FileListBean fileInfo, boolean isMy) {
        this.fileInfo = fileInfo;

        // Codes are 0 success, 1 uploading, 2 failed; any other value leaves the current icons as
        // they are. For example, 1 hides all icons, then shows progressBar and the layout.
        int status = fileInfo.uploadStatus;
        if (status == 0) {
            // 成功
            hideStatusIcons();
            if (isMy) {
                setVisible(okIcon); // 我自己发的图片，需要显示成功标识

            } else { // 不是我发的图片
                okIcon.setVisibility(GONE); // 不显示
            }

        } else if (status == 1) {
            // 正在上传
            hideStatusIcons();
            setVisible(progressBar);

        } else if (status == 2) {
            // 失败
            hideStatusIcons();
            setVisible(failedIcon);
        }
    }

    // 取消事件监听
    public void unregisterEventBus(){
        // The check lets this run more than once, for example from an owner and again from
        // onDetachedFromWindow.
        if (AppHub.getInstance().getEventBus().isRegistered(this)) {
            AppHub.getInstance().getEventBus().unregister(this); // 取消事件
        }
    }

    // 监听事件: registered while attached, so a view that is never attached is not kept by the bus
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A view that is detached and then attached again registers anew here.
        if (!AppHub.getInstance().getEventBus().isRegistered(this)) {
            AppHub.getInstance().getEventBus().register(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        unregisterEventBus();
    }

    // 绑定的文件全部上传完成时, 隐藏上传状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadAllFileProgressEvent(UploadAllFileProgressEvent event) {
        if (null != event && null != event.mediaInfo) {
            MediaInfo fileInfo = event.mediaInfo;
            // The whole message is matched by createTime and uuid only, so every file of that
            // message hides together.
            if (this.fileInfo != null && this.fileInfo.createTime == fileInfo.createTime &&
                    Objects.equals(this.fileInfo.uuid, fileInfo.uuid)) {
                hide();
            }
        }
    }

    // 监听订阅事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadFileProgressEvent(UploadFileProgressEvent event) {
        if (event != null && null != event.fileInfo) {
            MediaInfo.FileListBean fileInfo = event.fileInfo;

            // Matching index as well keeps a sibling file with the same createTime and uuid from
            // changing this one's icon.
            if (this.fileInfo != null && this.fileInfo.createTime == fileInfo.createTime &&
                    this.fileInfo.index == fileInfo.index && Objects.equals(this.fileInfo.uuid, fileInfo.uuid))
            {
                int status = event.fileInfo.uploadStatus;
                // Unlike bindFile, success here shows okIcon without checking who sent the file.
                if (status == 0) {
                    // 成功
                    hideStatusIcons();
                    setVisible(okIcon);

                } else if (status == 1) {
                    // 上传中
                    hideStatusIcons();
                    setVisible(progressBar);

                } else if (status == 2) {
                    // 失败
                    hideStatusIcons();
                    setVisible(failedIcon);
                }
            }
        }
    }
}
