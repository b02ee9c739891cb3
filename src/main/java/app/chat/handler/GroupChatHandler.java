/*
 * Applies a group chat notification. The conversation is updated in place or inserted by
 * chatlinkid, posted as an add-or-update chat-list event, and then an existing message record
 * found by uuid is refreshed. Unlike the friend path, there is no remark lookup, the sender field
 * f decides whether the message belongs to the current user, and mid is assigned without parsing.
 * onGroupChat drops a null body and queues the rest through ChatManager.post.
 */
package app.chat.handler;

import android.text.TextUtils;

import com.oblaria.imclient.model.body.wx.WxGroupChatNtf;
import com.oblaria.imclient.model.body.wx.msg.ReplyMessage;

import app.chat.ChatManager;
import app.chat.convert.ChatListConverter;
import app.chat.db.ChatConversation;
import app.chat.db.ChatMessage;
import app.chat.event.ChatListEvent;
import app.chat.event.ChatListEventPoster;
import app.store.ChatListStore;
import app.store.ChatMsgStore;
import app.http.config.AppConfig;
import app.http.util.JsonUtils;

/**
 * 群聊天通知处理
 */
public class GroupChatHandler {

    public static GroupChatHandler getInstance() {
        return SingletonHolder.getInstance();
    }

    public static class SingletonHolder {
        public static final GroupChatHandler INSTANCE = new GroupChatHandler();

        public static GroupChatHandler getInstance() {
            return SingletonHolder.INSTANCE;
        }
    }

    private void processGroupChat(WxGroupChatNtf body) {
        saveGroupChat(body);
    }

    public void onGroupChat(final WxGroupChatNtf body) {
        // Because a null body is dropped here, saveGroupChat reads ntf fields without its own null
        // check.
        if (body == null) {
            return;
        }
        ChatManager.post(() -> {
            processGroupChat(body);
        });
    }


    public final void saveGroupChat(WxGroupChatNtf ntf) {
        // An existing row is filled in place and updated; otherwise a new row is built and
        // inserted. In both branches, chat ends up as the row that gets posted.
        ChatMessage chat = ChatListStore.findById(ntf.chatlinkid);
        if (chat != null) {
            // update
            ChatListConverter.fillFromGroupNtf(chat, ntf);
            ChatListStore.update(chat);
        } else {
            // insert
            chat = ChatListConverter.fromGroupNtf(ntf);

            ChatListStore.insert(chat);
        }

        // 修改会话表
        ChatListEventPoster.postChatList(ChatListEvent.fromDeletedChat(chat));

        // 保存群消息
        saveGroupMessage(ntf);
    }


    /**
     * 保存群消息记录条件：
     * 1、非本地未发送
     * 2、发送者为当前用户
     * 3、指定的消息类型
     */
    public final void saveGroupMessage(WxGroupChatNtf ntf) {

        if (ntf.isLocalUnSended) {
            return;
        }

        // Only messages sent by the current user, according to field f, go on to change a record.
        if (ntf.f != AppConfig.getCurrUserId()) {
            return;
        }

        // Uses the same digit substring filter as the friend path: ct 5 passes and ct 7 returns.
        if (!("3,4,5,6,8".contains("" + ntf.ct))) {
            return;
        }

        if (TextUtils.isEmpty(ntf.uuid)) {
            return;
        }

        // Only an existing record is changed; with no uuid match, the method returns without
        // inserting.
        ChatConversation chat = ChatMsgStore.findByUuid(ntf.uuid);
        if (chat == null) {
            return;
        }
        chat.subtitle = ntf.c;
        chat.firstTime = ntf.mid;
        chat.lastMessage = ntf.nick;
        // This is always false here, since a locally pending message returned at the top.
        chat.muted = ntf.isLocalUnSended;

        try {
            ReplyMessage replyMessage = ntf.replyMsg;
            if (replyMessage != null) {
                chat.alias = JsonUtils.toJson2(replyMessage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        ChatMsgStore.update(chat);
    }
}
