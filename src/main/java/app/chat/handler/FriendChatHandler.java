/*
 * Applies a friend chat notification. The conversation with the notification's chatlinkid is
 * updated in place or built and inserted through ChatListConverter and ChatListStore, and the
 * friend's remark name from the RemarkFriend table is stored through setCountry. The conversation
 * is then posted as an add-or-update chat-list event, and a stored message record found by uuid is
 * refreshed if the filters in saveMessageRecord pass. onFriendChat only queues this work through
 * ChatManager.post.
 */
package app.chat.handler;

import android.text.TextUtils;

import com.oblaria.db.table.RemarkFriendTableDao;
import com.oblaria.imclient.model.body.wx.WxFriendChatNtf;
import com.oblaria.imclient.model.body.wx.msg.ReplyMessage;

import app.chat.ChatManager;
import app.chat.convert.ChatListConverter;
import app.chat.db.ChatConversation;
import app.chat.db.ChatMessage;
import app.chat.db.RemarkFriend;
import app.chat.event.ChatListEvent;
import app.chat.event.ChatListEventPoster;
import app.store.ChatListStore;
import app.store.ChatMsgStore;
import app.http.config.AppConfig;
import app.http.util.JsonUtils;

import org.greenrobot.greendao.query.QueryBuilder;

public class FriendChatHandler {

    public static FriendChatHandler getInstance() {
        return FriendChatHandler.SingletonHolder.getInstance();
    }

    public static class SingletonHolder {
        public static final FriendChatHandler INSTANCE = new FriendChatHandler();

        public static FriendChatHandler getInstance() {
            return FriendChatHandler.SingletonHolder.INSTANCE;
        }
    }

    private void processFriendChat(WxFriendChatNtf body) {
        saveFriendChat(body);
    }

    public void onFriendChat(final WxFriendChatNtf body) {
        ChatManager.post(() -> {
            processFriendChat(body);
        });
    }

    public final void saveFriendChat(WxFriendChatNtf ntf) {
        if (ntf == null) {
            return;
        }

        ChatMessage chat = ChatListStore.findById(ntf.chatlinkid);

        // 查询好友备注
        QueryBuilder<RemarkFriend> remarkFriendQueryBuilder = ChatManager.getDatabase().getRemarkFriendDao().queryBuilder();
        remarkFriendQueryBuilder.where(RemarkFriendTableDao.Properties.Frienduid.eq(ntf.uid));
        // unique() gives null when this friend uid has no remark; greenDAO throws if more than one
        // row matches.
        RemarkFriend remarkFriend = remarkFriendQueryBuilder.unique();

        if (chat != null) {
            // 更新会话
            if (remarkFriend != null) {
                chat.setCountry(remarkFriend.getRemarkname());
            }
            ChatListConverter.fillFromFriendNtf(chat, ntf);
            ChatListStore.update(chat);
        } else {
            // 插入一个会话
            chat = ChatListConverter.fromFriendNtf(ntf);
            if (remarkFriend != null) {
                chat.setCountry(remarkFriend.getRemarkname());
            }
            ChatListStore.insert(chat);
        }

        // 修改会话表
        ChatListEventPoster.postChatList(ChatListEvent.fromDeletedChat(chat));

        // 保存消息记录
        saveMessageRecord(ntf);
    }

    /**
     * 保存消息记录条件：
     * 1、非本地未发送
     * 2、uid为当前用户
     * 3、指定的消息类型
     */
    public final void saveMessageRecord(WxFriendChatNtf ntf) {

        if (ntf.isLocalUnSended) {
            return;
        }

        // Notifications whose uid is not the current user return without touching the message
        // store.
        if (ntf.uid != AppConfig.getCurrUserId()) {
            return;
        }

        // Tests for the decimal text of ct as a substring: ct 4 gives "4" and passes, while ct 7
        // gives "7" and returns.
        if (!("3,4,5,6,8".contains("" + ntf.ct))) {
            return;
        }

        if (TextUtils.isEmpty(ntf.uuid)) {
            return;
        }

        // A missing uuid match returns here; this method only refreshes existing records and never
        // inserts.
        ChatConversation chat = ChatMsgStore.findByUuid(ntf.uuid);
        if (chat == null) {
            return;
        }
        chat.subtitle = ntf.c;
        // mid is parsed as a decimal long only when it is non-empty and not the text "null";
        // otherwise firstTime keeps its stored value.
        if (!TextUtils.isEmpty(ntf.mid) && !"null".equals(ntf.mid)) {
            chat.firstTime = Long.valueOf(ntf.mid);
        }
        chat.lastMessage = ntf.nick;
        // isLocalUnSended is false at this point because true returned at the top, so muted is set
        // to false.
        chat.muted = ntf.isLocalUnSended;

        // If serializing the reply fails, the error is printed, alias keeps its previous value,
        // and the record is still saved below.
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
