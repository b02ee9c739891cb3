/*
 * Converts one page of WxFriendMsgResp.DataBean records into ChatMessage items on a background
 * thread, then hands them to the callback on the main thread. It walks the raw list from last to
 * first, so the output order is reversed, and it drops beans with sigleflag 1 that belong to
 * another user. When anchor is null, it also hands SaveLocalMessagesRunnable the page to store,
 * and appends locally stored unsent messages as ChatNtfItem entries marked recalled. A bean whose
 * uuid matches a stored unsent conversation also updates that row as a side effect.
 */
package app.chat.session.load;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.oblaria.httpclient.model.response.MediaInfo;
import com.oblaria.imclient.model.body.wx.WxFriendChatNtf;
import com.oblaria.imclient.model.body.wx.WxFriendMsgResp;
import com.oblaria.imclient.model.body.wx.msg.InnerMsgAudio;
import com.oblaria.imclient.model.body.wx.msg.InnerMsgFile;
import com.oblaria.imclient.model.body.wx.msg.InnerMsgImage;
import com.oblaria.imclient.model.body.wx.msg.InnerMsgType;
import com.oblaria.imclient.model.body.wx.msg.InnerMsgVideo;

import app.chat.ChatManager;
import app.chat.context.UserIdProvider;
import app.chat.convert.ChatMessageConverter;
import app.chat.db.ChatConversation;
import app.chat.session.item.ChatNtfItem;
import app.chat.session.item.FriendMsgItem;
import app.http.util.JsonUtils;
import app.session.message.model.ChatMessage;
import app.store.ChatMsgStore;
import app.store.CurrUserStore;
import app.base.mvp.AsyncPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * tasks for load messages from db and remote
 */
public class LoadMessagesTask extends AsyncTask<Void, Void, List<ChatMessage>> {

    /**
     * Raw page from the response; every element is cast to WxFriendMsgResp.DataBean, both here and
     * in SaveLocalMessagesRunnable.
     */
    public final List messages;
    public final AsyncPresenter.Callback callback;
    public final String chatLinkId;
    /**
     * A null anchor turns on the saving and the unsent-message injection in doInBackground.
     */
    public final String anchor;

    public LoadMessagesTask(WxFriendSessionLoader wxFriendSessionLoader, List messages, String chatLinkId, String anchor, AsyncPresenter.Callback<List<ChatMessage>> callback) {
        this.messages = messages;
        this.chatLinkId = chatLinkId;
        this.anchor = anchor;
        this.callback = callback;
    }

    @Override
    public List<ChatMessage> doInBackground(Void... voids) {
        final List<ChatMessage> list = new ArrayList<>(messages.size());
        // The identity is read once per run and shared by every item, so isSelected compares
        // against the same uid throughout.
        String selfUid = String.valueOf(UserIdProvider.getUserId());
        String selfNick = CurrUserStore.getCurrentAccount();
        WxFriendMsgResp.DataBean bean;
        // Iterates backwards: input beans A, B, C become items C, B, A.
        for (int i = messages.size() - 1; i >= 0; i--) {
            bean = (WxFriendMsgResp.DataBean) messages.get(i);
            // Skips beans with sigleflag 1 whose sigleuid is not the current user;
            // SaveLocalMessagesRunnable applies no such filter, so they are still stored.
            if (bean.sigleflag == 1 && !String.valueOf(bean.sigleuid).equals(selfUid)) {
                continue;
            }
            if (bean.ct == 8) {
                // parse the media info carried in the content
                bean.info = JsonUtils.fromJsonSafe(bean.c, MediaInfo.class);
            }
            // The item wraps the bean itself, so any info set above is what its payload getter
            // returns.
            list.add(new FriendMsgItem(bean, selfUid, selfNick, chatLinkId));
            // When the bean has a uuid, any stored unsent conversation with that uuid gets its
            // subtitle from c and muted cleared, and firstTime filled from mid if still null.
            if (!TextUtils.isEmpty(bean.uuid)) {
                try {
                    ChatConversation conv = ChatMsgStore.findUnsentByUuid(bean.uuid);
                    if (conv != null) {
                        // firstTime is set only once, and only from a non-empty mid other than the
                        // literal "null"; a non-numeric mid makes Long.valueOf throw, which the
                        // catch prints before moving on to the next bean.
                        if (Objects.isNull(conv.firstTime)
                                && !TextUtils.isEmpty(bean.mid)
                                && !"null".equals(bean.mid)) {
                            conv.setFirstTime(Long.valueOf(bean.mid));
                        }
                        conv.subtitle = bean.c;
                        conv.muted = false;
                        ChatMsgStore.update(conv);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        if (anchor == null) {// save messages(those were loaded from network) to local database
            // Storing is passed to ChatManager.post instead of running here; the runnable reads
            // this task's messages and chatLinkId itself.
            ChatManager.post(new SaveLocalMessagesRunnable(this));
            // inject messages which are waiting to send but failed
            List<ChatMessage> bucket = new ArrayList<>();
            // Each unsent conversation for this chat link is rebuilt as a WxFriendChatNtf, and its
            // ct decides which payload is parsed from c.
            List<ChatConversation> unsent = ChatMsgStore.loadUnsent(chatLinkId);
            for (ChatConversation conv : unsent) {
                WxFriendChatNtf ntf = ChatMessageConverter.toFriendNtf(conv);

                InnerMsgType type = InnerMsgType.valueOf(ntf.ct);
                if (type != null) {
                    switch (type) {
                        case FILE:
                            InnerMsgFile file = JsonUtils.fromJsonSafe(ntf.c, InnerMsgFile.class);
                            if (file != null
                                    && file.uploadStatus == 1) {
                                // An uploadStatus of 1 is reset to 2, and any other status is
                                // kept; the image, video, audio and mixed-media cases below do the
                                // same.
                                file.uploadStatus = 2;
                            }
                            ntf.fc = file;
                            break;
                        case IMAGE_MIX_VIDEO:
                            MediaInfo info = JsonUtils.fromJsonSafe(ntf.c, MediaInfo.class);
                            if (info != null
                                    && info.fileList != null) {
                                for (MediaInfo.FileListBean b : info.fileList) {
                                    if (b.uploadStatus == 1) {
                                        b.uploadStatus = 2;
                                    }
                                }
                            }
                            // Only the mixed-media case writes back to c, re-serialising info so
                            // that the stored content carries the updated statuses.
                            ntf.c = JsonUtils.toJson2(info);
                            ntf.info = info;
                            break;
                        case IMAGE:
                            InnerMsgImage imgMsg = JsonUtils.fromJsonSafe(ntf.c, InnerMsgImage.class);
                            if (imgMsg != null && imgMsg.uploadStatus == 1) {
                                imgMsg.uploadStatus = 2;
                            }
                            ntf.ic = imgMsg;
                            break;
                        case VIDEO:
                            InnerMsgVideo vidMsg = JsonUtils.fromJsonSafe(ntf.c, InnerMsgVideo.class);
                            if (vidMsg != null && vidMsg.uploadStatus == 1) {
                                vidMsg.uploadStatus = 2;
                            }
                            ntf.vc = vidMsg;
                            break;
                        case AUDIO:
                            InnerMsgAudio audio = JsonUtils.fromJsonSafe(ntf.c, InnerMsgAudio.class);
                            if (audio != null && audio.uploadStatus == 1) {
                                audio.uploadStatus = 2;
                            }
                            ntf.ac = audio;
                            break;
                        default:
                            break;
                    }
                }

                ChatNtfItem item = new ChatNtfItem(ntf, selfUid, selfNick);
                // Recalled is stored in isFromLocalDb on the wrapped record.
                item.setRecalled(true);
                bucket.add(item);
            }
            // Unsent items go after all server items, in the order loadUnsent returned them.
            list.addAll(bucket);
        }
        return list;
    }

    @Override
    public void onPostExecute(List<ChatMessage> chatMessages) {
        super.onPostExecute(chatMessages);
        // AsyncTask calls this on the main thread; a cancelled task gets onCancelled instead, so
        // its callback never runs.
        callback.onResult(chatMessages);
    }
}
