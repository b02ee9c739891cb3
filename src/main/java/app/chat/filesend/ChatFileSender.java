/*
 * Sends files, photos, videos and mixed media batches into a one-to-one or group chat. Each item
 * first appears as a locally stored pending message, which is then updated as its upload finishes.
 * Each send path builds a MediaInfo.FileListBean or MediaInfo with a fresh UUID, saves a
 * WxGroupChatNtf or WxFriendChatNtf to ChatMsgStore and posts it on the AppHub event bus. Upload
 * callbacks later change the bean's isUploading and uploadStatus and write it back through the
 * stored row found by that UUID, so the local message must be saved before any callback looks it
 * up. Reply context travels as a ReplyMessage and is cleared with a ReplyCancelEvent.
 */
package app.chat.filesend;

import android.app.Activity;

import app.chat.convert.ChatMessageConverter;
import app.chat.db.ChatConversation;
import app.util.AppLog;
import app.http.HttpManager;
import app.http.callback.EmptyResultCallback;
import app.http.callback.ResultCallback;
import app.http.config.AppConfig;
import app.http.util.JsonUtils;
import app.download.DownloadHelper;
import app.session.message.model.ChatMessage;
import app.store.ChatMsgStore;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.request.FileMsgSendReq;
import com.oblaria.httpclient.model.request.GroupSendReq;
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
import com.oblaria.imclient.model.body.wx.msg.ReplyMessage;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import app.event.MediaMessageEvent;
import app.event.ReplyCancelEvent;
import app.base.chat.feature.home.main.event.GroupFlag;
import app.files.MediaTypeUtils;
import app.base.util.ToastUtils2;
import app.ui.dialog.LoadingDialog;
import im.socket.AppHub;

import java.io.File;
import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Declares no fields of its own; the host reached through the base class is only read here to find
 * the Activity for the loading dialog.
 */
public class ChatFileSender extends ChatSenderBase {

    /**
     * Hands the host and a ChatSendOptions built with false to ChatSenderBase.
     */
    public ChatFileSender(ChatSendHost host) {
        super(new ChatSendOptions(false), host);
    }

    /**
     * Writes the bean's current state into the stored conversation row that shares its uuid: the
     * bean becomes JSON in subtitle and the row is updated. With notifyUi set, a notification is
     * rebuilt from that stored row, marked isFromLocalDb, and posted so listeners redraw. Upload
     * success paths pass false and failure paths pass true. A null bean returns at once without
     * touching the store.
     */
    public final void notifyFileUploadState(MediaInfo.FileListBean fileListBean, boolean group, boolean notifyUi) {
        if (fileListBean == null) {
            return;
        }
        // The lookup relies on sendLocalChatMessage having saved a row under this uuid before the
        // upload started.
        ChatConversation chatConversation = ChatMsgStore.findByUuid(fileListBean.uuid);
        chatConversation.subtitle = JsonUtils.toJson2(fileListBean);
        ChatMsgStore.update(chatConversation);
        if (notifyUi) {
            if (group) {
                WxGroupChatNtf wxGroupChatNtf = ChatMessageConverter.toGroupNtf(chatConversation);
                wxGroupChatNtf.isFromLocalDb = true;
                AppHub.getInstance().getEventBus().post(wxGroupChatNtf);
            } else {
                WxFriendChatNtf wxFriendChatNtf = ChatMessageConverter.toFriendNtf(chatConversation);
                wxFriendChatNtf.isFromLocalDb = true;
                AppHub.getInstance().getEventBus().post(wxFriendChatNtf);
            }
        }
    }

    /**
     * Copies fields of the message being replied to into a ReplyMessage, each setter fed by the
     * getter on the same line. The time becomes text by string concatenation, so 42 becomes "42".
     * Returns null when there is no reply, so callers can assign the result directly.
     */
    public final ReplyMessage buildReplyMessage(ChatMessage replyMsg) {
        ReplyMessage replyMessage = null;
        if (replyMsg != null) {
            replyMessage = new ReplyMessage();
            replyMessage.setAvatar(replyMsg.getNickname());
            replyMessage.setContentType(replyMsg.getRetryCount());
            replyMessage.setContent(replyMsg.getBody());
            replyMessage.setMessageId(replyMsg.getLocalId());
            replyMessage.setNick(replyMsg.getContent());
            replyMessage.setTitle(replyMsg.getTime() + "");
        }
        return replyMessage;
    }

    /**
     * Shows the loading dialog only when both a host and its Activity exist; it is reached from
     * the onStart callback of sendGroupFileMessage through startUploadLoading.
     */
    public final void showUploadLoading() {
        ChatSendHost host = getHost();
        if (host != null) {
            Activity activity = host.getActivity();
            if (activity != null) {
                LoadingDialog.show(activity, "上传中...");
            }
        }
    }

    /**
     * Dismisses through the static LoadingDialog, so it needs neither host nor Activity;
     * sendGroupFileMessage calls it when its request fails.
     */
    public final void dismissUploadLoading() {
        LoadingDialog.dismiss();
    }

    /**
     * Creates the pending local message shown before any upload: the bean is stored as JSON in c,
     * ct carries the content type, isLocalUnSended marks it unsent, and uuid ties it to the later
     * upload callbacks. The message is saved to ChatMsgStore before it is posted, so listeners and
     * notifyFileUploadState can find it by uuid. Group and friend messages differ in where the
     * sender id goes (f or uid) and in the extra flags each sets.
     */
    public final void sendLocalChatMessage(final String chatlinkid, final ChatMessage replyMsg, final boolean group, final int contentType, final String uuid, final MediaInfo.FileListBean fileListBean) {
        if (group) {
            WxGroupChatNtf e = new WxGroupChatNtf();
            e.avatar = AppConfig.getAvatar();
            e.c = JsonUtils.toJson2(fileListBean);
            e.ct = contentType;
            e.actflag = 2;
            e.sendbysys = 2;
            e.f = (int) AppConfig.getCurrUserId();
            e.nick = AppConfig.getCurrUserNick();
            e.isLocalUnSended = true;
            e.chatlinkid = chatlinkid;
            e.uuid = uuid;
            e.d = (byte) 2;
            // Parses c again into the typed field matching ct; for an IMAGE type, for instance, it
            // fills ic with an InnerMsgImage. A type with no case leaves every typed field unset,
            // and any exception is only printed, so the message is still saved and posted.
            try {
                InnerMsgType type = InnerMsgType.valueOf(e.ct);
                if (type != null) {
                    switch (type) {
                        case FILE:
                            e.fc = JsonUtils.fromJsonSafe(e.c, InnerMsgFile.class);
                            break;
                        case IMAGE_MIX_VIDEO:
                            e.info = JsonUtils.fromJsonSafe(e.c, MediaInfo.class);
                            break;
                        case IMAGE:
                            e.ic = JsonUtils.fromJsonSafe(e.c, InnerMsgImage.class);
                            break;
                        case VIDEO:
                            e.vc = JsonUtils.fromJsonSafe(e.c, InnerMsgVideo.class);
                            break;
                        case AUDIO:
                            e.ac = JsonUtils.fromJsonSafe(e.c, InnerMsgAudio.class);
                            break;
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // The reply context is attached before saving, so it is stored with the message.
            e.replyMsg = buildReplyMessage(replyMsg);
            ChatMsgStore.saveGroupChat(e);
            AppHub.getInstance().getEventBus().post(e);
        } else {
            WxFriendChatNtf e = new WxFriendChatNtf();
            e.avatar = AppConfig.getAvatar();
            e.c = JsonUtils.toJson2(fileListBean);
            e.ct = contentType;
            e.actflag = 2;
            e.sendbysys = 2;
            e.uid = (int) AppConfig.getCurrUserId();
            e.nick = AppConfig.getCurrUserNick();
            e.isLocalUnSended = true;
            e.chatlinkid = chatlinkid;
            e.uuid = uuid;
            e.msgtype = 1;
            e.readflag = 2;
            e.redflag = 2;
            // Same typed parsing as the group branch, with the same handling of unmatched types
            // and exceptions.
            try {
                InnerMsgType type = InnerMsgType.valueOf(e.ct);
                if (type != null) {
                    switch (type) {
                        case FILE:
                            e.fc = JsonUtils.fromJsonSafe(e.c, InnerMsgFile.class);
                            break;
                        case IMAGE_MIX_VIDEO:
                            e.info = JsonUtils.fromJsonSafe(e.c, MediaInfo.class);
                            break;
                        case IMAGE:
                            e.ic = JsonUtils.fromJsonSafe(e.c, InnerMsgImage.class);
                            break;
                        case VIDEO:
                            e.vc = JsonUtils.fromJsonSafe(e.c, InnerMsgVideo.class);
                            break;
                        case AUDIO:
                            e.ac = JsonUtils.fromJsonSafe(e.c, InnerMsgAudio.class);
                            break;
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            e.replyMsg = buildReplyMessage(replyMsg);
            ChatMsgStore.saveFriendChat(e);
            AppHub.getInstance().getEventBus().post(e);
        }
        // Clears the reply state in listeners once the message carrying it has been posted.
        if (replyMsg != null) {
            AppHub.getInstance().getEventBus().post(new ReplyCancelEvent(null));
        }
    }

    /**
     * Builds the pending bean for the file at the path photoImage and posts its local message. It
     * returns the bean so the caller can reuse its uuid and update it from upload callbacks. The
     * contenttype comes from the fileicontype argument, while the bean's own fileicontype is
     * derived by DownloadHelper from the file name. Example: for /sdcard/docs/a.pdf with argument
     * 3, filename is a.pdf, url and coverurl are the full path, and size is the file length, which
     * java.io.File reports as 0 for a missing file.
     */
    public final MediaInfo.FileListBean createLocalFileBean(final String chatlinkid, final String photoImage, final ChatMessage replyMsg, final boolean group, final int fileicontype) {
        final String rmid = replyMsg != null ? replyMsg.getLocalId() : null;
        File file = new File(photoImage);
        String uuid = UUID.randomUUID().toString();
        MediaInfo.FileListBean bean = new MediaInfo.FileListBean();
        bean.contenttype = fileicontype;
        bean.coverurl = photoImage;
        bean.filename = file.getName();
        bean.url = photoImage;
        // The starting state is isUploading true with uploadStatus 1; callbacks later set
        // uploadStatus to 0 on success or 2 on failure.
        bean.isUploading = true;
        bean.uploadStatus = 1;
        bean.createTime = System.currentTimeMillis();
        bean.uuid = uuid;
        bean.index = 0;
        bean.isLocalUrl = true;
        bean.isLocalUnSended = true;
        bean.rmid = rmid;
        bean.fileicontype = DownloadHelper.INSTANCE.getFileType(file.getName());
        bean.size = file.length();
        sendLocalChatMessage(chatlinkid, replyMsg, group, bean.contenttype, uuid, bean);
        return bean;
    }

    /**
     * Works like createLocalFileBean but for a picked Photo. The bean's contenttype is 6 when the
     * path is an image or GIF and 5 otherwise, while the message's ct is the fileicontype
     * argument. uploadPhotos passes 6 for images and 5 for the rest, so the two values agree on
     * that path. No size or fileicontype is set on this bean.
     */
    public final MediaInfo.FileListBean createLocalPhotoBean(final String chatlinkid, final Photo photoImage, final ChatMessage replyMsg, final boolean group, final int fileicontype) {
        final String rmid = replyMsg != null ? replyMsg.getLocalId() : null;
        String uuid = UUID.randomUUID().toString();
        MediaInfo.FileListBean bean = new MediaInfo.FileListBean();
        bean.contenttype = !MediaTypeUtils.isImage(photoImage.path) && !MediaTypeUtils.isGif(photoImage.path) ? 5 : 6;
        bean.coverurl = photoImage.path;
        bean.filename = photoImage.name;
        bean.url = photoImage.path;
        bean.isUploading = true;
        bean.uploadStatus = 1;
        bean.createTime = System.currentTimeMillis();
        bean.uuid = uuid;
        bean.index = 0;
        bean.isLocalUrl = true;
        bean.isLocalUnSended = true;
        bean.rmid = rmid;
        sendLocalChatMessage(chatlinkid, replyMsg, group, fileicontype, uuid, bean);
        return bean;
    }

    /**
     * Uploads one file after showing it as pending. The request carries the bean's uuid, so the
     * upload and the local row share one id. The callbacks change the same bean instance that was
     * serialized into the local message and then write it back by uuid.
     */
    public void uploadFile(String chatlinkid, final String photoImage, final ChatMessage replyMsg, final boolean group) {
        final String rmid = replyMsg != null ? replyMsg.getLocalId() : null;
        final MediaInfo.FileListBean fileBean = createLocalFileBean(chatlinkid, photoImage, replyMsg, group, 3);
        if (replyMsg != null) {
            AppHub.getInstance().getEventBus().post(new ReplyCancelEvent(null));
        }
        HttpManager.enqueueUpload(new UploadFileReq(chatlinkid, photoImage, rmid, fileBean.uuid), new ResultCallback<String>() {
            @Override
            public void onStart(Request<BaseResp<String>, ? extends Request> response) {
                super.onStart(response);
                AppLog.info("正在上传中...");
            }

            @Override
            public void onSuccess(String result) {
                // On success the stored row is updated, but no notification is posted because
                // notifyUi is false.
                AppLog.info("上传完成: " + result);
                fileBean.isUploading = false;
                fileBean.uploadStatus = 0;
                notifyFileUploadState(fileBean, group, false);
            }

            @Override
            public void onError(String msg) {
                // On failure isUploading stays true and uploadStatus becomes 2, and notifyUi true
                // reposts the message so the UI shows the failed state.
                AppLog.info("上传出错: " + msg);
                ToastUtils2.showError(msg);
                fileBean.isUploading = true;
                fileBean.uploadStatus = 2;
                notifyFileUploadState(fileBean, group, true);
            }
        });
    }

    /**
     * Sends a file message that points at an existing download URL instead of uploading local
     * bytes. The same GroupSendReq type serves both chat kinds. For a group, rmid fills the
     * seventh argument and the type string is "2"; otherwise rmid fills the second argument and
     * the type string is "1".
     */
    public void sendGroupFileMessage(String chatlinkid, final String rmid, String filename, String downUrl, String icon, final boolean group) {
        BaseReq req;
        if (group) {
            req = new GroupSendReq(chatlinkid, null, filename, downUrl, icon, "2", rmid, null);
        } else {
            req = new GroupSendReq(chatlinkid, rmid, filename, downUrl, icon, "1", null, null);
        }
        // Tagging the request with this sender lets OkGo requests be matched to it by tag.
        req.setTag(this);
        HttpManager.enqueueUpload(req, new ResultCallback<String>() {

            @Override
            public void uploadProgress(Progress progress) {
                super.uploadProgress(progress);
                AppLog.info("uploadProgress: " + progress);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<BaseResp<String>, ? extends Request> response) {
                // The loading dialog appears when the request starts; the error path below
                // dismisses it.
                super.onStart(response);
                AppLog.info("正在上传中...");
                startUploadLoading(ChatFileSender.this);
            }

            @Override
            public void onSuccess(String result) {
                AppLog.info("上传完成: " + result);
                // Posts GroupFlag(true) for listeners and confirms with a toast.
                AppHub.getInstance().getEventBus().post(new GroupFlag(true));
                ToastUtils2.show("发送成功");
            }

            @Override
            public void onError(String msg) {
                AppLog.info("上传出错: " + msg);
                ToastUtils2.showError(msg);
                stopUploadLoading(ChatFileSender.this);
            }
        });
    }

    /**
     * Queues one independent upload per photo: images and GIFs go through UploadImgReq with
     * content type 6, everything else through UploadVideoReq with type 5. Each photo gets its own
     * uuid and pending message, so three photos create three messages and three requests, each
     * finishing on its own. rmid is computed once and shared by all of them.
     */
    public void uploadPhotos(final String chatlinkid, ArrayList<Photo> photos, final ChatMessage replyMsg, final boolean group) {
        final String rmid = replyMsg != null ? replyMsg.getLocalId() : null;
        for (final Photo photo : photos) {
            if (MediaTypeUtils.isImage(photo.path) || MediaTypeUtils.isGif(photo.path)) {
                final MediaInfo.FileListBean fileBean = createLocalPhotoBean(chatlinkid, photo, replyMsg, group, 6);
                HttpManager.enqueueUpload(new UploadImgReq(chatlinkid, photo.path, rmid, fileBean.uuid), new ResultCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        AppLog.info("uploadImgOrVideoNoMerge 上传完成: " + result);
                        fileBean.isUploading = false;
                        fileBean.uploadStatus = 0;
                        notifyFileUploadState(fileBean, group, false);
                        // Each successful upload posts a ReplyCancelEvent, so with a reply set,
                        // the event can fire once per photo in addition to the one from
                        // sendLocalChatMessage.
                        if (replyMsg != null) {
                            AppHub.getInstance().getEventBus().post(new ReplyCancelEvent(null));
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        AppLog.info("uploadImgOrVideoNoMerge 上传出错: " + msg);
                        ToastUtils2.showError(msg);
                        fileBean.isUploading = true;
                        fileBean.uploadStatus = 2;
                        notifyFileUploadState(fileBean, group, true);
                    }
                });
            } else {

                // Paths that are neither image nor GIF, such as videos, take this branch.
                final MediaInfo.FileListBean fileBean = createLocalPhotoBean(chatlinkid, photo, replyMsg, group, 5);
                HttpManager.enqueueUpload(new UploadVideoReq(chatlinkid, photo.path, rmid, fileBean.uuid), new ResultCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        AppLog.info("uploadImgOrVideoNoMerge 上传完成: " + result);
                        fileBean.isUploading = false;
                        fileBean.uploadStatus = 0;
                        notifyFileUploadState(fileBean, group, false);
                        if (replyMsg != null) {
                            AppHub.getInstance().getEventBus().post(new ReplyCancelEvent(null));
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        AppLog.info("uploadImgOrVideoNoMerge 上传出错: " + msg);
                        ToastUtils2.showError(msg);
                        fileBean.isUploading = true;
                        fileBean.uploadStatus = 2;
                        notifyFileUploadState(fileBean, group, true);
                    }
                });
            }
        }
    }

    /**
     * Sends several photos and videos as one combined message with content type 8 and optional
     * text. The work runs on a single background thread because HttpManager.executeUpload is
     * called synchronously here. Calling shutdown right after execute lets the submitted task
     * finish and then releases the thread. The flow builds a MediaInfo with one bean per item,
     * saves and posts it as pending, uploads items one by one while updating the stored row, and
     * sends FileMsgSendReq only if every upload succeeded.
     */
    public void sendMediaMessage(String chatlinkid, final ArrayList<Photo> photos, final String text, final ChatMessage replyMsg, final boolean group) {
        ExecutorService fixedThreadPool = Executors.newFixedThreadPool(1);
        fixedThreadPool.execute(new Runnable() {
            public void run() {
                try {
                    String rmid = replyMsg != null ? replyMsg.getLocalId() : null;
                    final ArrayList<MediaInfo.FileListBean> fileList = new ArrayList();
                    String imageMediaUuid = UUID.randomUUID().toString();
                    final MediaInfo info = new MediaInfo();
                    info.isLocalUnSended = true;
                    info.text = text;
                    info.fileList = fileList;
                    info.uuid = imageMediaUuid;
                    info.rmid = rmid;
                    // All beans share imageMediaUuid and are told apart by index, which equals
                    // their position in fileList; the upload loop relies on this to fetch each
                    // bean with fileList.get(index).
                    int index = 0;
                    for (Photo imageItem : photos) {
                        final MediaInfo.FileListBean bean = new MediaInfo.FileListBean();
                        bean.contenttype = !MediaTypeUtils.isImage(imageItem.path) && !MediaTypeUtils.isGif(imageItem.path) ? 5 : 6;
                        bean.coverurl = imageItem.path;
                        bean.filename = imageItem.name;
                        bean.url = imageItem.path;
                        bean.isUploading = true;
                        bean.uploadStatus = 1;
                        bean.createTime = info.createTime;
                        bean.uuid = imageMediaUuid;
                        bean.index = index;
                        fileList.add(bean);
                        index++;
                    }
                    // The message holds the whole MediaInfo both as JSON in c and as the info
                    // object, and is saved under imageMediaUuid.
                    if (group) {
                        WxGroupChatNtf e = new WxGroupChatNtf();
                        e.avatar = AppConfig.getAvatar();
                        e.c = JsonUtils.toJson2(info);
                        e.ct = 8;
                        e.actflag = 2;
                        e.sendbysys = 2;
                        e.f = (int) AppConfig.getCurrUserId();
                        e.nick = AppConfig.getCurrUserNick();
                        e.isLocalUnSended = true;
                        e.chatlinkid = chatlinkid;
                        e.uuid = imageMediaUuid;
                        e.replyMsg = buildReplyMessage(replyMsg);
                        e.info = info;
                        ChatMsgStore.saveGroupChat(e);
                        AppHub.getInstance().getEventBus().post(e);
                    } else {
                        WxFriendChatNtf e = new WxFriendChatNtf();
                        e.avatar = AppConfig.getAvatar();
                        e.c = JsonUtils.toJson2(info);
                        e.ct = 8;
                        e.actflag = 2;
                        e.sendbysys = 2;
                        e.uid = (int) AppConfig.getCurrUserId();
                        e.nick = AppConfig.getCurrUserNick();
                        e.isLocalUnSended = true;
                        e.chatlinkid = chatlinkid;
                        e.uuid = imageMediaUuid;
                        e.info = info;
                        e.replyMsg = buildReplyMessage(replyMsg);
                        ChatMsgStore.saveFriendChat(e);
                        AppHub.getInstance().getEventBus().post(e);
                    }
                    if (replyMsg != null) {
                        AppHub.getInstance().getEventBus().post(new ReplyCancelEvent(null));
                    }
                    final ArrayList<FileInfoListBean> fils = new ArrayList<FileInfoListBean>();
                    boolean has_errors = false;
                    // Index is reset so it walks fileList in the same order as photos.
                    index = 0;
                    for (Photo imageItem : photos) {
                        Response<BaseResp<FileInfoListBean>> response;
                        // Uploads block this worker thread, one item at a time, in list order.
                        if (!MediaTypeUtils.isImage(imageItem.path) && !MediaTypeUtils.isGif(imageItem.path)) {
                            response = HttpManager.executeUpload(new UploadVideo2Req(chatlinkid, imageItem.path));
                        } else {
                            response = HttpManager.executeUpload(new UploadImg2Req(chatlinkid, imageItem.path));
                        }
                        final MediaInfo.FileListBean bean = fileList.get(index);
                        // progress is set to 100 whether or not the upload succeeded; uploadStatus
                        // records the outcome.
                        bean.progress = 100;
                        // An item counts as uploaded only when the HTTP code is 200 and the body
                        // reports success. Its returned file info is then kept in fils, and the
                        // bean's URLs and sizes are replaced by the server values.
                        if (response.code() == 200) {
                            if (response.body().isSuccess()) {
                                FileInfoListBean item = response.body().getData();
                                fils.add(item);
                                bean.isUploading = false;
                                bean.uploadStatus = 0;
                                FileBean fileBean = item.file;
                                bean.coverurl = fileBean.coverurl;
                                bean.coverwidth = fileBean.coverwidth;
                                bean.coverheight = fileBean.coverheight;
                                bean.url = fileBean.url;
                                bean.width = fileBean.width;
                                bean.height = fileBean.height;
                            } else {
                                bean.isUploading = true;
                                bean.uploadStatus = 2;
                                // When several items were picked, error toasts number the item
                                // from one: if the third of five fails, the toast reads 第3个上传出错
                                // followed by the message. For a single item, only the message is
                                // shown.
                                if (photos.size() > 1) {
                                    ToastUtils2.show("第" + (index + 1) + "个上传出错 : " + response.body().getMsg());
                                } else {
                                    ToastUtils2.show(response.body().getMsg());
                                }
                                has_errors = true;
                            }
                        } else {
                            bean.isUploading = true;
                            bean.uploadStatus = 2;
                            if (photos.size() > 1) {
                                ToastUtils2.show("第" + (index + 1) + "个上传出错 : " + response.message());
                            } else {
                                ToastUtils2.show(response.message());
                            }
                            has_errors = true;
                        }
                        // After every item, whether it succeeded or failed, the whole MediaInfo is
                        // reserialized into the stored row. A rebuilt notification is then posted
                        // with isUploading true and the live info object. isFromLocalDb follows
                        // has_errors, which stays true once any item fails, so every later item is
                        // posted with it true as well.
                        ChatConversation chatConversation = ChatMsgStore.findByUuid(imageMediaUuid);
                        chatConversation.subtitle = JsonUtils.toJson2(info);
                        ChatMsgStore.update(chatConversation);
                        if (group) {
                            WxGroupChatNtf wxGroupChatNtf = ChatMessageConverter.toGroupNtf(chatConversation);
                            wxGroupChatNtf.isFromLocalDb = has_errors;
                            wxGroupChatNtf.isUploading = true;
                            wxGroupChatNtf.info = info;
                            AppHub.getInstance().getEventBus().post(wxGroupChatNtf);
                        } else {
                            WxFriendChatNtf wxFriendChatNtf = ChatMessageConverter.toFriendNtf(chatConversation);
                            wxFriendChatNtf.isFromLocalDb = has_errors;
                            wxFriendChatNtf.isUploading = true;
                            wxFriendChatNtf.info = info;
                            AppHub.getInstance().getEventBus().post(wxFriendChatNtf);
                        }
                        index++;
                    }
                    // Any failed item ends the method here: the combined message stays stored with
                    // its failed beans at uploadStatus 2, and FileMsgSendReq is never sent.
                    if (has_errors) {
                        return;
                    }
                    // Also stops when fewer server results were collected than items, so the final
                    // request lists one file info per item.
                    if (info.fileList.size() != fils.size()) {
                        return;
                    }
                    // Sends the combined message with the text, the shared uuid, the reply id and
                    // the server file infos. On success a MediaMessageEvent carrying the same info
                    // is posted; on error the message is shown as a toast.
                    HttpManager.enqueueRaw(new FileMsgSendReq(chatlinkid, true, text, imageMediaUuid, rmid, fils), new EmptyResultCallback<String>() {
                        @Override
                        public void onSuccess(String s) {
                            super.onSuccess(s);
                            AppHub.getInstance().getEventBus().post(new MediaMessageEvent(info));
                        }

                        @Override
                        public void onError(String msg) {
                            super.onError(msg);
                            ToastUtils2.show(msg);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        fixedThreadPool.shutdown();
    }

    /**
     * Static forwarder to showUploadLoading; the anonymous callback in sendGroupFileMessage calls
     * it with ChatFileSender.this.
     */
    public static void startUploadLoading(ChatFileSender instance) {
        instance.showUploadLoading();
    }

    /**
     * Static forwarder to dismissUploadLoading, used by the error callback in
     * sendGroupFileMessage.
     */
    public static void stopUploadLoading(ChatFileSender instance) {
        instance.dismissUploadLoading();

    }

    /**
     * Static forwarder to notifyFileUploadState with the same arguments, so a null bean again
     * returns without any change.
     */
    public static void notifyFileUploadStateFor(final ChatFileSender instance, MediaInfo.FileListBean fileBean, boolean group, boolean notifyUi) {
        instance.notifyFileUploadState(fileBean, group, notifyUi);
    }

    /**
     * Static forwarder to buildReplyMessage; it returns null when replyMsg is null.
     */
    public static ReplyMessage buildReplyMessageFor(ChatFileSender instance, ChatMessage replyMsg) {
        return instance.buildReplyMessage(replyMsg);
    }
}
