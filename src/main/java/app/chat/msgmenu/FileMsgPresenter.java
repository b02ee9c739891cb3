/*
 * Lets the user retry or delete a chat message that has not been sent from the dialog inflated
 * from tmd_session_file_msg_dialog. The retry button routes by message kind to one upload method.
 * Each upload method first rebuilds a friend or group notification from the bound ChatMessage and
 * posts it on the AppHub event bus, then uploads. After the upload it writes the result back into
 * the stored ChatConversation as JSON and reposts. The message must be set with bind or setModel
 * before either button is used, and isGroupChat, fixed in the constructor, picks the notification
 * shape everywhere.
 */
package app.chat.msgmenu;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.G0kCu.qUvcv.R;
import com.base.chat.feature.session.group.GroupSessionActivity;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.request.FileMsgSendReq;
import com.oblaria.httpclient.model.request.UploadAudioReq;
import com.oblaria.httpclient.model.request.UploadFileReq;
import com.oblaria.httpclient.model.request.UploadImg2Req;
import com.oblaria.httpclient.model.request.UploadImgReq;
import com.oblaria.httpclient.model.request.UploadVideo2Req;
import com.oblaria.httpclient.model.request.UploadVideoReq;
import com.oblaria.httpclient.model.response.FileBean;
import com.oblaria.httpclient.model.response.FileInfoListBean;
import com.oblaria.httpclient.model.response.MediaInfo;
import com.oblaria.imclient.model.body.wx.WxFriendChatNtf;
import com.oblaria.imclient.model.body.wx.WxGroupChatNtf;
import com.oblaria.imclient.model.body.wx.msg.InnerMsgAudio;
import com.oblaria.imclient.model.body.wx.msg.InnerMsgFile;
import com.oblaria.imclient.model.body.wx.msg.InnerMsgImage;
import com.oblaria.imclient.model.body.wx.msg.InnerMsgType;
import com.oblaria.imclient.model.body.wx.msg.InnerMsgVideo;

import app.dialog.BaseDialog;
import app.common.core.listener.ClickListener;
import app.chat.convert.ChatMessageConverter;
import app.chat.db.ChatConversation;
import app.chat.event.FileUpdateEvent;
import app.chat.event.MsgActionEvent;
import im.socket.AppHub;
import app.util.AppLog;
import app.http.HttpManager;
import app.http.HttpRequest;
import app.http.callback.ResultCallback;
import app.http.callback.TypedCallback;
import app.http.response.HttpResponse;
import app.http.util.JsonUtils;
import app.session.message.model.ChatMessage;
import app.session.message.kind.ChatMsgKind;
import app.store.ChatMsgStore;
import app.files.MediaTypeUtils;
import app.base.util.ToastUtils2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Dialog whose two buttons, retry and delete, act on the single message held in msgModel.
 */
public class FileMsgPresenter extends BaseDialog {

    @Override
    public int getLayoutId() {
        return R.layout.tmd_session_file_msg_dialog;
    }

    /**
     * Message every action reads; while it is null, retryUpload and each builder and upload method
     * return early, and deleteLocalMsg posts an event carrying null.
     */
    public ChatMessage msgModel;
    /**
     * Set only in the constructor; it chooses between WxGroupChatNtf and WxFriendChatNtf in every
     * upload path and in updateFileBean.
     */
    public boolean isGroupChat;

    /**
     * Group mode is decided only by whether the host activity is a GroupSessionActivity; any other
     * activity gives friend mode.
     */
    public FileMsgPresenter(Activity activity) {
        if(activity instanceof GroupSessionActivity){
            isGroupChat = true;
        } else {
            isGroupChat = false;
        }
    }

    /**
     * Stores the message and returns this for chaining; the two getter calls before it do not
     * change what is stored.
     */
    public FileMsgPresenter bind(ChatMessage msgModel) {
        msgModel.getTitle();
        msgModel.getLocalId();

        this.msgModel = msgModel;
        return this;
    }

    /**
     * Same as bind without the getter calls; stores the message and returns this.
     */
    public FileMsgPresenter setModel(ChatMessage msgModel) {
        this.msgModel = msgModel;
        return this;
    }

    @Override
    public void initView() {
        super.initView();
        setRetryListener();
        setDeleteListener();

    }

    /**
     * The retry button calls retryUpload, which dismisses the dialog once the upload has been
     * started.
     */
    public final void setRetryListener() {
        TextView tvRetry = (TextView) findViewById(R.id.tv_local_retry);
        tvRetry.setOnClickListener(new ClickListener() {
            @Override
            public void onClick(View v) {
                retryUpload(v);
            }
        });
    }

    public final void setDeleteListener() {
        TextView tvDelete = (TextView) findViewById(R.id.tv_local_delete);
        tvDelete.setOnClickListener(new ClickListener() {
            @Override
            public void onClick(View v) {
                deleteLocalMsg(v);
            }
        });
    }

    /**
     * Does not delete anything itself; it posts a MsgActionEvent with the message and the action
     * code 1, then closes the dialog.
     */
    public final void deleteLocalMsg(View v) {
        MsgActionEvent event = new MsgActionEvent(msgModel, 1);
        AppHub.getInstance().getEventBus().post(event);
        dismiss();
    }

    /**
     * Chooses the upload by the message kind; a kind not listed here, such as a text message,
     * starts nothing, but the dialog is still dismissed.
     */
    public final void retryUpload(View v) {
        if (msgModel == null) {
            return;
        }
        if (msgModel.getMsgType() == ChatMsgKind.image) {
            uploadImage();
        } else if (msgModel.getMsgType() == ChatMsgKind.video) {
            uploadVideo();
        } else if (msgModel.getMsgType() == ChatMsgKind.imageMixVideoTxt) {
            uploadMixedMedia();
        } else if (msgModel.getMsgType() == ChatMsgKind.audio) {
            uploadAudio();
        } else if (msgModel.getMsgType() == ChatMsgKind.file) {
            uploadFile();
        }
        // Dismissal happens right after the upload is started, so callbacks and the mixed-media
        // worker keep running after the dialog has closed.
        dismiss();
    }

    /**
     * Retries a single image. The message is marked forwarded before the notification is built,
     * because buildGroupNtf copies isForwarded into isUploading. The rebuilt notification is
     * posted first so the bean shows status 1. The request is sent only if the bean is still
     * flagged as uploading.
     */
    public final void uploadImage() {
        if (msgModel == null) {
            return;
        }
        try {
            msgModel.setForwarded(true);
            MediaInfo.FileListBean fb = null;
            if (isGroupChat) {
                WxGroupChatNtf groupNtf = buildGroupNtf();
                fb = groupNtf.ic;
                AppHub.getInstance().getEventBus().post(groupNtf);
            } else {
                WxFriendChatNtf friendNtf = buildFriendNtf();
                fb = friendNtf.ic;
                AppHub.getInstance().getEventBus().post(friendNtf);
            }
            if (fb == null) {
                return;
            }
            // A bean that has already finished uploading is reposted but not sent again.
            if (fb.isUploading) {
                fb.uploadStatus = 1;

                final MediaInfo.FileListBean fileBean = fb;
                // Sends the chat link (getTitle), the local path held in coverurl, and the bean's
                // rmid and uuid; updateFileBean later finds the stored conversation by that same
                // uuid.
                HttpManager.enqueueUpload(new UploadImgReq(msgModel.getTitle(), fileBean.coverurl, fileBean.rmid, fileBean.uuid), new ResultCallback<String>() {
                    @Override
                    public void onError(String message) {
                        AppLog.info("uploadImgOrVideoNoMerge 上传出错: " + message);
                        ToastUtils2.showError(message);
                        if (fileBean == null) {
                            return;
                        }
                        // isUploading stays true so a later retry still resends this bean; status
                        // 2 marks the failure, and passing true makes updateFileBean repost the
                        // conversation.
                        fileBean.isUploading = true;
                        fileBean.uploadStatus = 2;
                        updateFileBean(fileBean, true);
                    }

                    @Override
                    public void onSuccess(String message) {
                        if (fileBean == null) {
                            return;
                        }
                        AppLog.info("uploadImgOrVideoNoMerge 上传完成: " + message);
                        // Success clears the flag and sets status 0; updateFileBean then only
                        // persists the bean and posts nothing.
                        fileBean.isUploading = false;
                        fileBean.uploadStatus = 0;

                        updateFileBean(fileBean, false);
                    }
                });

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Retries a message holding several images and videos. It runs on a new single-thread executor
     * because HttpManager.executeUpload blocks until each file's response arrives. Files are
     * uploaded one at a time in list order. The text message is sent only after every file has a
     * server record.
     */
    public final void uploadMixedMedia() {
        ExecutorService executorService = Executors.newFixedThreadPool(1);
        executorService.execute(new Runnable() {

            @Override
            public void run() {


                // Collects one server-side record per file, in list order; its size is compared
                // with fileList at the end to decide whether to send.
                List<FileInfoListBean> fileInfoList = new ArrayList<>();
                msgModel.setForwarded(true);
                MediaInfo m;
                if (isGroupChat) {
                    WxGroupChatNtf groupNtf = buildGroupNtf();
                    m = groupNtf.info;
                    AppHub.getInstance().getEventBus().post(groupNtf);
                } else {
                    WxFriendChatNtf friendNtf = buildFriendNtf();
                    m = friendNtf.info;
                    AppHub.getInstance().getEventBus().post(friendNtf);
                }
                if (m == null) {
                    return;
                }
                // index is the file's zero-based position, used only in the error toast;
                // mixUploadErr stays true for the rest of the loop once any file fails.
                int index = 0;
                boolean mixUploadErr = false;
                if (m.fileList != null) {
                    for (MediaInfo.FileListBean fb : m.fileList) {
                        // Only beans still flagged as uploading are sent; the others are converted
                        // locally by convertToFileInfo and count as done.
                        if (fb.isUploading) {
                            HttpResponse<BaseResp<FileInfoListBean>> response = null;
                            // Images and GIFs go through UploadImg2Req, videos through UploadVideo2Req,
                            // as ChatFileSender sends them.
                            if (MediaTypeUtils.isImage(fb.coverurl) || MediaTypeUtils.isGif(fb.coverurl)) {
                                response = HttpManager.executeUpload(new UploadImg2Req(msgModel.getTitle(), fb.coverurl));
                            } else {
                                response = HttpManager.executeUpload(new UploadVideo2Req(msgModel.getTitle(), fb.coverurl));
                            }
                            // Progress is set to 100 after the response arrives, whether the
                            // upload succeeded or failed.
                            fb.progress = 100;
                            // Success needs both HTTP 200 and a body whose isSuccess is true; a
                            // 200 carrying a failed body takes the inner else branch and shows the
                            // server's message.
                            if (response.getStatusCode() == 200) {
                                if (response.getData().isSuccess()) {
                                    FileInfoListBean serverFileBean = response.getData().getData();
                                    fileInfoList.add(serverFileBean);
                                    fb.isUploading = false;
                                    fb.uploadStatus = 0;
                                    FileBean f = serverFileBean.file;

                                    // The server's URLs and sizes replace the local values, so the
                                    // JSON persisted below and the send request both refer to the
                                    // uploaded copies.
                                    fb.coverurl = f.coverurl;
                                    fb.coverwidth = f.coverwidth;
                                    fb.coverheight = f.coverheight;

                                    fb.url = f.url;
                                    fb.width = f.width;
                                    fb.height = f.height;
                                } else {
                                    fb.isUploading = true;
                                    fb.uploadStatus = 2;
                                    if (m.fileList.size() > 1) {
                                        // The toast names the failed file by its 1-based position;
                                        // for example, the third of three files (index 2) gives
                                        // "第3个上传出错 : ..." followed by the server message.
                                        final String msg = "第" + (index + 1) + "个上传出错 : " + response.getData().getMessage();
                                        ToastUtils2.show(msg);
                                    } else {
                                        ToastUtils2.show(response.getData().getMessage());
                                    }
                                    mixUploadErr = true;
                                }
                            } else {
                                fb.isUploading = true;
                                fb.uploadStatus = 2;
                                // Same handling for a non-200 response, except the text comes from
                                // the HTTP error message rather than the response body.
                                if (m.fileList.size() > 1) {
                                    final String msg = "第" + (index + 1) + "个上传出错 : " + response.getErrorMessage();
                                    ToastUtils2.show(msg);
                                } else {
                                    ToastUtils2.show(response.getErrorMessage());
                                }
                                mixUploadErr = true;
                            }
                            // After each file that was actually sent, the whole MediaInfo is
                            // written to the conversation's subtitle and persisted. The
                            // notification is then reposted so the chat shows per-file progress;
                            // files that were skipped trigger no write.
                            ChatConversation conversation = ChatMsgStore.findByUuid(msgModel.getExtraText());
                            conversation.subtitle = JsonUtils.toJson2(m);
                            ChatMsgStore.update(conversation);
                            if (isGroupChat) {
                                WxGroupChatNtf ntf = ChatMessageConverter.toGroupNtf(conversation);
                                // isFromLocalDb mirrors mixUploadErr as it stands so far, so it is
                                // true on this and every later post once any earlier file has
                                // failed.
                                ntf.isFromLocalDb = mixUploadErr;
                                ntf.isUploading = true;
                                ntf.info = m;
                                AppHub.getInstance().getEventBus().post(ntf);
                            } else {
                                WxFriendChatNtf ntf = ChatMessageConverter.toFriendNtf(conversation);
                                ntf.isFromLocalDb = mixUploadErr;
                                ntf.isUploading = true;
                                ntf.info = m;
                                AppHub.getInstance().getEventBus().post(ntf);
                            }

                        } else {
                            fileInfoList.add(convertToFileInfo(fb));
                        }
                        index++;
                    }
                }
                // Send the message only once every file has been uploaded
                if (!mixUploadErr && m.fileList != null && m.fileList.size() == fileInfoList.size()) {
                    // Sends the chat link, true, the message text, the message uuid
                    // (getExtraText), the media rmid and the server records collected above.
                    FileMsgSendReq req = new FileMsgSendReq(
                            msgModel.getTitle(),
                            true,
                            m.text,
                            msgModel.getExtraText(),
                            m.rmid,
                            fileInfoList);
                    HttpRequest.create(req.getPath())
                            .setBody(req.getBody())
                            .enqueue(new TypedCallback<String>() {
                                @Override
                                public void onFailure(HttpResponse<String> response) {
                                    super.onFailure(response);
                                    String msg = response.getErrorMessage();
                                    ToastUtils2.show(msg);
                                }

                                @Override
                                public void onSuccess(HttpResponse<String> response) {

                                    // On success the updated MediaInfo, now holding server URLs,
                                    // is posted as a FileUpdateEvent; on failure only a toast is
                                    // shown and the stored state is left as persisted above.
                                    AppHub.getInstance().getEventBus().post(new FileUpdateEvent(m));
                                }
                            });
                }

            }
        });

    }

    /**
     * Builds a friend-chat notification from msgModel by copying its getters into the matching
     * fields below. It also sets uploadStatus to 1 on any payload bean still flagged as uploading.
     * Returns null only when no message is bound.
     */
    public final WxFriendChatNtf buildFriendNtf() {
        if (msgModel == null) {
            return null;
        }
        WxFriendChatNtf friendNtf = new WxFriendChatNtf();
        friendNtf.avatar = msgModel.getNickname();
        friendNtf.c = msgModel.getBody();
        friendNtf.chatlinkid = msgModel.getTitle();
        friendNtf.ct = msgModel.getRetryCount();
        friendNtf.mid = msgModel.getLocalId();
        friendNtf.msgtype = msgModel.getMsgType().getValue();
        friendNtf.nick = msgModel.getContent();
        friendNtf.t = msgModel.getTime();
        // The summary becomes uid only when it is non-empty and not the literal text "null"; a
        // non-numeric value throws NumberFormatException here, outside the try blocks, so it
        // reaches the caller.
        if (!TextUtils.isEmpty(msgModel.getSummary())
                && !"null".equals(msgModel.getSummary())) {
            friendNtf.uid = Integer.parseInt(msgModel.getSummary());
        }
        friendNtf.uuid = msgModel.getExtraText();
        friendNtf.isLocalUnSended = msgModel.isDeletable();

        // A notification rebuilt here is always marked as not from the local DB; updateFileBean
        // and the mixed-media loop set it themselves when they repost.
        friendNtf.isFromLocalDb = false;
        try {
            // The payload kind is looked up from the value copied from getRetryCount, and the
            // payload is cast to the class of that kind; a cast or lookup failure is printed and
            // leaves every payload field unset.
            InnerMsgType type = InnerMsgType.valueOf(friendNtf.ct);
            if (type != null) {
                switch (type) {
                    case IMAGE:
                        InnerMsgImage imgBean = (InnerMsgImage) msgModel.getPayload();
                        friendNtf.ic = imgBean;
                        // Status 1 is the value the upload methods use while a request is
                        // outstanding, so the posted notification already shows the retry as
                        // started.
                        if (imgBean != null && imgBean.isUploading) {
                            imgBean.uploadStatus = 1;
                        }
                        break;
                    case IMAGE_MIX_VIDEO:
                        MediaInfo m = (MediaInfo) msgModel.getPayload();
                        friendNtf.info = m;
                        if (m != null) {
                            // Every file still flagged as uploading gets status 1; a null fileList
                            // throws here and is caught below, leaving info set but no statuses
                            // changed.
                            for (MediaInfo.FileListBean fb : m.fileList) {
                                if (fb.isUploading) {
                                    fb.uploadStatus = 1;
                                }
                            }
                        }
                        break;
                    case VIDEO:
                        InnerMsgVideo videoBean = (InnerMsgVideo) msgModel.getPayload();
                        friendNtf.vc = videoBean;
                        if (videoBean != null && videoBean.isUploading) {
                            videoBean.uploadStatus = 1;
                        }
                        break;
                    case AUDIO:
                        InnerMsgAudio audioBean = (InnerMsgAudio) msgModel.getPayload();
                        friendNtf.ac = audioBean;
                        if (audioBean != null && audioBean.isUploading) {
                            audioBean.uploadStatus = 1;
                        }
                        break;
                    case FILE:
                        InnerMsgFile fileBean = (InnerMsgFile) msgModel.getPayload();
                        friendNtf.fc = fileBean;
                        if (fileBean != null && fileBean.isUploading) {
                            fileBean.uploadStatus = 1;
                        }
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The reply message is copied when present; any exception while reading it is
            // swallowed so the notification is still returned.
            if (msgModel.getReplyMessage() != null) {
                friendNtf.replyMsg = msgModel.getReplyMessage();
            }
        } catch (Exception e) {

        }
        return friendNtf;
    }

    /**
     * Builds the group counterpart of buildFriendNtf. The summary goes to f instead of uid, and
     * the local id is parsed to a Long only when it is non-empty and not the literal "null".
     * isUploading comes from isForwarded, which every upload method sets to true before calling
     * this.
     */
    public final WxGroupChatNtf buildGroupNtf() {
        if (msgModel == null) {
            return null;
        }
        WxGroupChatNtf groupNtf = new WxGroupChatNtf();
        groupNtf.avatar = msgModel.getNickname();
        groupNtf.c = msgModel.getBody();
        groupNtf.chatlinkid = msgModel.getTitle();
        groupNtf.ct = msgModel.getRetryCount();
        if (!TextUtils.isEmpty(msgModel.getSummary())
                && !"null".equals(msgModel.getSummary())) {
            groupNtf.f = Integer.parseInt(msgModel.getSummary());
        }
        if (!TextUtils.isEmpty(msgModel.getLocalId())
                && !"null".equals(msgModel.getLocalId())) {
            // Long.valueOf throws NumberFormatException for a non-numeric id, and that is not
            // caught inside this method.
            groupNtf.mid = Long.valueOf(msgModel.getLocalId());
        }
        groupNtf.nick = msgModel.getContent();
        groupNtf.t = msgModel.getTime();
        groupNtf.uuid = msgModel.getExtraText();
        groupNtf.isLocalUnSended = msgModel.isDeletable();

        // isUploading mirrors the forwarded flag, so a group notification built during a retry is
        // posted as uploading.
        groupNtf.isUploading = msgModel.isForwarded();
        groupNtf.isLocalUnSended = msgModel.isDeletable();

        groupNtf.isFromLocalDb = false;
        try {
            // Same payload lookup and status-1 marking as in buildFriendNtf, applied to the group
            // notification's fields.
            InnerMsgType type = InnerMsgType.valueOf(groupNtf.ct);
            if (type != null) {
                switch (type) {
                    case IMAGE:
                        InnerMsgImage imgBean = (InnerMsgImage) msgModel.getPayload();
                        groupNtf.ic = imgBean;
                        if (imgBean != null && imgBean.isUploading) {
                            imgBean.uploadStatus = 1;
                        }
                        break;
                    case IMAGE_MIX_VIDEO:
                        MediaInfo m = (MediaInfo) msgModel.getPayload();
                        groupNtf.info = m;
                        if (m != null) {
                            for (MediaInfo.FileListBean fb : m.fileList) {
                                if (fb.isUploading) {
                                    fb.uploadStatus = 1;
                                }
                            }
                        }
                        break;
                    case VIDEO:
                        InnerMsgVideo videoBean = (InnerMsgVideo) msgModel.getPayload();
                        groupNtf.vc = videoBean;
                        if (videoBean != null && videoBean.isUploading) {
                            videoBean.uploadStatus = 1;
                        }
                        break;
                    case AUDIO:
                        InnerMsgAudio audioBean = (InnerMsgAudio) msgModel.getPayload();
                        groupNtf.ac = audioBean;
                        if (audioBean != null && audioBean.isUploading) {
                            audioBean.uploadStatus = 1;
                        }
                        break;
                    case FILE:
                        InnerMsgFile fileBean = (InnerMsgFile) msgModel.getPayload();
                        groupNtf.fc = fileBean;
                        if (fileBean != null && fileBean.isUploading) {
                            fileBean.uploadStatus = 1;
                        }
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (msgModel.getReplyMessage() != null) {
                groupNtf.replyMsg = msgModel.getReplyMessage();
            }
        } catch (Exception e) {

        }

        return groupNtf;
    }

    /**
     * Retries a single video the same way uploadImage retries an image, sending UploadVideoReq
     * with the same arguments. On success it also clears isLocalUnSended and isLocalUrl on the
     * bean before persisting.
     */
    public final void uploadVideo() {
        if (msgModel == null) {
            return;
        }
        try {
            msgModel.setForwarded(true);
            MediaInfo.FileListBean fb = null;
            if (isGroupChat) {
                WxGroupChatNtf groupNtf = buildGroupNtf();
                fb = groupNtf.vc;
                AppHub.getInstance().getEventBus().post(groupNtf);
            } else {
                WxFriendChatNtf friendNtf = buildFriendNtf();
                fb = friendNtf.vc;
                AppHub.getInstance().getEventBus().post(friendNtf);
            }
            if (fb == null) {
                return;
            }
            if (fb.isUploading) {
                fb.uploadStatus = 1;
                final MediaInfo.FileListBean fileBean = fb;
                // The local path sent is coverurl, as for images, together with the bean's rmid
                // and uuid.
                HttpManager.enqueueUpload(new UploadVideoReq(msgModel.getTitle(), fileBean.coverurl, fileBean.rmid, fileBean.uuid), new ResultCallback<String>() {
                    @Override
                    public void onError(String message) {
                        AppLog.info("uploadImgOrVideoNoMerge 上传出错: " + message);
                        ToastUtils2.showError(message);
                        if (fileBean == null) {
                            return;
                        }
                        fileBean.isUploading = true;
                        fileBean.uploadStatus = 2;
                        updateFileBean(fileBean, true);
                    }

                    @Override
                    public void onSuccess(String message) {
                        AppLog.info("uploadImgOrVideoNoMerge 上传完成: " + message);
                        if (fileBean == null) {
                            return;
                        }
                        fileBean.isUploading = false;
                        // Only this success path clears these two flags; the other single-file
                        // uploads leave them as they were.
                        fileBean.isLocalUnSended = false;
                        fileBean.isLocalUrl = false;
                        fileBean.uploadStatus = 0;

                        updateFileBean(fileBean, false);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Retries an audio message. Unlike the image and video paths it does not check isUploading, so
     * the request is always sent. It sends the bean's url rather than coverurl, and the request
     * object runs itself via execute.
     */
    public final void uploadAudio() {
        if (msgModel == null) {
            return;
        }
        try {
            msgModel.setForwarded(true);
            MediaInfo.FileListBean fb = null;
            if (isGroupChat) {
                WxGroupChatNtf groupNtf = buildGroupNtf();
                fb = groupNtf.ac;
                AppHub.getInstance().getEventBus().post(groupNtf);
            } else {
                WxFriendChatNtf friendNtf = buildFriendNtf();
                fb = friendNtf.ac;
                AppHub.getInstance().getEventBus().post(friendNtf);
            }
            if (fb == null) {
                return;
            }
            // Status 1 is set even for a bean that had already finished uploading, since this path
            // sends it again regardless.
            fb.uploadStatus = 1;
            final MediaInfo.FileListBean fileBean = fb;
            new UploadAudioReq(msgModel.getTitle(), fileBean.url, fileBean.rmid, fileBean.uuid).execute(new ResultCallback<String>() {
                @Override
                public void onError(String message) {
                    ToastUtils2.show(message);
                    if (fileBean == null) {
                        return;
                    }
                    // Failure and success update the bean and call updateFileBean exactly as in
                    // uploadImage.
                    fileBean.isUploading = true;
                    fileBean.uploadStatus = 2;
                    updateFileBean(fileBean, true);
                }

                @Override
                public void onSuccess(String message) {
                    if (fileBean == null) {
                        return;
                    }
                    fileBean.isUploading = false;
                    fileBean.uploadStatus = 0;
                    updateFileBean(fileBean, false);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Retries a generic file in the same way as uploadAudio, but with UploadFileReq; the bean's
     * url, rmid and uuid are sent whether or not it is still flagged as uploading.
     */
    public final void uploadFile() {
        if (msgModel == null) {
            return;
        }
        try {
            msgModel.setForwarded(true);
            MediaInfo.FileListBean fb = null;
            if (isGroupChat) {
                WxGroupChatNtf groupNtf = buildGroupNtf();
                fb = groupNtf.fc;
                AppHub.getInstance().getEventBus().post(groupNtf);
            } else {
                WxFriendChatNtf friendNtf = buildFriendNtf();
                fb = friendNtf.fc;
                AppHub.getInstance().getEventBus().post(friendNtf);
            }
            if (fb == null) {
                return;
            }
            fb.uploadStatus = 1;
            final MediaInfo.FileListBean fileBean = fb;


            new UploadFileReq(msgModel.getTitle(), fileBean.url, fileBean.rmid, fileBean.uuid).execute(new ResultCallback<String>() {
                @Override
                public void onError(String message) {
                    ToastUtils2.show(message);
                    if (fileBean == null) {
                        return;
                    }
                    // isUploading stays true and status becomes 2, so the reposted notification
                    // shows the failure and a later retry will resend.
                    fileBean.isUploading = true;
                    fileBean.uploadStatus = 2;
                    updateFileBean(fileBean, true);
                }

                @Override
                public void onSuccess(String message) {
                    if (fileBean == null) {
                        return;
                    }
                    fileBean.isUploading = false;
                    fileBean.uploadStatus = 0;
                    updateFileBean(fileBean, false);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Persists one bean by looking up the conversation by the bean's uuid and writing the bean's
     * JSON into the conversation subtitle. A notification is reposted only when isError is true,
     * rebuilt from the stored conversation and marked isFromLocalDb.
     */
    public final void updateFileBean(MediaInfo.FileListBean fb, boolean isError) {
        if (fb == null) {
            return;
        }
        String uuid = fb.uuid;
        ChatConversation conversation = ChatMsgStore.findByUuid(uuid);
        // The whole subtitle is replaced by this one bean's JSON, which is the form the
        // single-file messages store.
        conversation.subtitle = JsonUtils.toJson2(fb);
        ChatMsgStore.update(conversation);
        if (isError) {
            if (isGroupChat) {
                WxGroupChatNtf ntf = ChatMessageConverter.toGroupNtf(conversation);
                ntf.isFromLocalDb = true;
                AppHub.getInstance().getEventBus().post(ntf);
            } else {
                WxFriendChatNtf ntf = ChatMessageConverter.toFriendNtf(conversation);
                ntf.isFromLocalDb = true;
                AppHub.getInstance().getEventBus().post(ntf);
            }
        }
    }

    /**
     * Turns a bean that needs no upload into the server record shape that FileMsgSendReq takes, so
     * it can sit in the same list as fresh upload results. contenttype goes on the wrapper and the
     * rest on its FileBean; fields not copied here keep their defaults.
     */
    public final FileInfoListBean convertToFileInfo(MediaInfo.FileListBean mf) {
        FileInfoListBean bean = new FileInfoListBean();
        FileBean f = new FileBean();
        bean.file = f;
        bean.contenttype = mf.contenttype;
        f.comefrom = mf.comefrom;
        f.coverheight = mf.coverheight;
        f.coversize = mf.coversize;
        f.coverurl = mf.coverurl;
        f.coverwidth = mf.coverwidth;
        f.filename = mf.filename;
        f.height = mf.height;
        f.size = mf.size;
        f.status = mf.status;
        f.title = mf.title;
        f.uid = mf.uid;
        f.url = mf.url;
        f.width = mf.width;
        f.formatedseconds = mf.formatedseconds;
        f.fps = mf.fps;
        f.framecount = mf.framecount;
        f.seconds = mf.seconds;

        return bean;
    }
}
