/*
 * Turns a page of group messages from the server into ChatMessage objects on a background thread
 * and delivers them to the callback on the main thread. It walks the list from last to first and
 * drops entries that are hidden from the current user. Along the way it parses media payloads and
 * updates any locally unsent conversation whose uuid matches. When lastMid is null it also queues
 * a SaveMsgsRunnable to persist the raw entries. It then appends the locally unsent messages, with
 * attachment upload status 1 moved to 2. SaveMsgsRunnable reads this task's msgs and chatLinkId
 * fields.
 */
package app.wx.groupchat.presenter;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.oblaria.httpclient.model.response.MediaInfo;
import com.oblaria.imclient.model.body.wx.WxGroupChatNtf;
import com.oblaria.imclient.model.body.wx.WxGroupMsgResp;
import com.oblaria.imclient.model.body.wx.msg.InnerMsgAudio;
import com.oblaria.imclient.model.body.wx.msg.InnerMsgFile;
import com.oblaria.imclient.model.body.wx.msg.InnerMsgImage;
import com.oblaria.imclient.model.body.wx.msg.InnerMsgType;
import com.oblaria.imclient.model.body.wx.msg.InnerMsgVideo;

import app.base.mvp.AsyncPresenter.Callback;
import app.chat.ChatManager;
import app.chat.context.UserIdProvider;
import app.chat.convert.ChatMessageConverter;
import app.chat.db.ChatConversation;
import app.store.ChatMsgStore;
import app.store.CurrUserStore;
import app.http.util.JsonUtils;
import app.session.message.model.ChatMessage;
import app.chat.wxgroup.message.WxGroupChatNtfMessage;
import app.chat.wxgroup.message.WxGroupMsgMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 在子线程中解析消息
 */
public class ParseMsgsTask extends AsyncTask<Void, Void, List<ChatMessage>> {

    public final List<WxGroupMsgResp.DataBean> msgs;
    public final String chatLinkId;
    /**
     * Receives the lastTime given to parseMessages; null selects the first-page path of saving and
     * merging unsent messages.
     */
    public final String lastMid;
    /**
     * Raw Callback; onSuccess receives the List<ChatMessage> built by doInBackground.
     */
    public final Callback callback;

    public ParseMsgsTask(GroupChatPresenterImpl presenter, List<WxGroupMsgResp.DataBean> msgs, String chatLinkId, String lastMid,
                  Callback callback) {
        this.msgs = msgs;
        this.chatLinkId = chatLinkId;
        this.lastMid = lastMid;
        this.callback = callback;
    }

    @Override
    public List<ChatMessage> doInBackground(Void... params) {
        List<ChatMessage> msgs_resp = new ArrayList<>(msgs.size());
        String currUserId = String.valueOf(UserIdProvider.getUserId());
        String currAccount = CurrUserStore.getCurrentAccount();

        // Iterating from the last index down reverses the server order: entries [A, B, C] come out
        // as C, B, A.
        for (int i = msgs.size() - 1; i >= 0; i--) {
            WxGroupMsgResp.DataBean dataBean = msgs.get(i);
            //如果是私聊并且msg是其他人的  则不显示
            if (dataBean.sigleflag == 1) {
                // Both sides are compared as strings: sigleuid 7 is kept for current user "7" and
                // skipped for user "8".
                if (!String.valueOf(dataBean.sigleuid).equals(currUserId)) {
                    continue;
                }
            }
            //自定义可见时，whereuid 包含当前用户则不显示
            if (dataBean.whereflag == 1) {
                String whereuid = String.valueOf(dataBean.whereuid);
                // Whole-token match on the string form of whereuid: a user id like 12 does not
                // match a list containing only 123.
                if (Pattern.compile("(?<![0-9A-Za-z])" + Pattern.quote(currUserId) + "(?![0-9A-Za-z])").matcher(whereuid).find()) {
                    continue;
                }
            }
            //媒体消息，解析出 MediaInfo
            if (dataBean.ct == 8) {
                // Parsing happens before the message is built, so WxGroupMsgMessage sees the
                // populated info field.
                dataBean.info = JsonUtils.fromJsonSafe(dataBean.c, MediaInfo.class);
            }
            ChatMessage message = new WxGroupMsgMessage(dataBean, currUserId, currAccount, chatLinkId);
            msgs_resp.add(message);
            if (!TextUtils.isEmpty(dataBean.uuid)) {
                //如果这是自己发出的消息，则更新数据库
                ChatConversation conversation = ChatMsgStore.findUnsentByUuid(dataBean.uuid);
                if (conversation != null) {
                    // Empty mid and the literal text "null" are skipped, which leaves firstTime
                    // unchanged.
                    if (!TextUtils.isEmpty(dataBean.mid) && !"null".equals(dataBean.mid)) {
                        conversation.setFirstTime(Long.valueOf(dataBean.mid));
                    }
                    conversation.subtitle = dataBean.c;
                    conversation.muted = false;
                    // The matched unsent conversation is stored with the server content as
                    // subtitle and muted cleared.
                    ChatMsgStore.update(conversation);
                }
            }
        }
        //没有 lastMid 时：保存消息，并追加本地未发送的消息
        if (lastMid == null) {
            // Saving is handed to ChatManager rather than done here; the runnable reads this
            // task's msgs and chatLinkId.
            ChatManager.post(new SaveMsgsRunnable(this));

            List<ChatMessage> msgList = new ArrayList<>();
            List<ChatConversation> unsents = ChatMsgStore.loadUnsent(chatLinkId);
            for (ChatConversation conversation : unsents) {
                WxGroupChatNtf ntf = ChatMessageConverter.toGroupNtf(conversation);
                // Any exception while converting an attachment is printed and swallowed; the
                // message is still appended with whatever ntf holds.
                try {
                    InnerMsgType type = InnerMsgType.valueOf(ntf.ct);
                    //uploadStatus 为 1 的附件改为 2
                    if (type != null) {
                        switch (type) {
                            case IMAGE:
                                InnerMsgImage image = JsonUtils.fromJsonSafe(ntf.c, InnerMsgImage.class);
                                if (image != null && image.uploadStatus == 1) {
                                    image.uploadStatus = 2;
                                }
                                // ic is assigned even when parsing yields null.
                                ntf.ic = image;
                                break;

                            case IMAGE_MIX_VIDEO:
                                MediaInfo mediaInfo = JsonUtils.fromJsonSafe(ntf.c, MediaInfo.class);
                                if (mediaInfo != null && mediaInfo.fileList != null) {
                                    for (MediaInfo.FileListBean bean : mediaInfo.fileList) {
                                        if (bean.uploadStatus == 1) {
                                            bean.uploadStatus = 2;
                                        }
                                    }
                                }
                                // Only this case writes the updated statuses back into c as JSON;
                                // the other cases set just the typed field and leave c as stored.
                                ntf.c = JsonUtils.toJson2(mediaInfo);
                                ntf.info = mediaInfo;
                                break;

                            case FILE:
                                InnerMsgFile file = JsonUtils.fromJsonSafe(ntf.c, InnerMsgFile.class);
                                if (file != null && file.uploadStatus == 1) {
                                    file.uploadStatus = 2;
                                }
                                ntf.fc = file;
                                break;

                            case AUDIO:
                                InnerMsgAudio audio = JsonUtils.fromJsonSafe(ntf.c, InnerMsgAudio.class);
                                if (audio != null && audio.uploadStatus == 1) {
                                    audio.uploadStatus = 2;
                                }
                                ntf.ac = audio;
                                break;

                            case VIDEO:
                                InnerMsgVideo video = JsonUtils.fromJsonSafe(ntf.c, InnerMsgVideo.class);
                                if (video != null && video.uploadStatus == 1) {
                                    video.uploadStatus = 2;
                                }
                                ntf.vc = video;
                                break;

                            default:
                                break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                WxGroupChatNtfMessage msg = new WxGroupChatNtfMessage(ntf, currUserId, currAccount);
                // Every appended unsent message is marked with setRecalled(true).
                msg.setRecalled(true);
                msgList.add(msg);
            }
            // Unsent local messages come after all server messages in the returned list.
            msgs_resp.addAll(msgList);
        }
        return msgs_resp;
    }

    @Override
    public void onPostExecute(List<ChatMessage> chatMessages) {
        super.onPostExecute(chatMessages);
        // Runs on the main thread and is skipped entirely when the task was cancelled.
        callback.onSuccess(chatMessages);
    }
}
