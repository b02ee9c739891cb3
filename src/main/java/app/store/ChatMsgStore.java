/*
 * Stores chat messages (ChatConversation rows) in the chat-message DAO of ChatManager's database,
 * looked up by chat link id, uuid or group id. Write and delete methods wrap their work in
 * try/catch and print any exception instead of throwing, while the query methods let exceptions
 * through. Incoming friend and group notifications are converted by ChatMessageConverter and
 * stored through insert. loadRecent combines the latest sent messages with the pending unsent ones
 * for one chat link.
 */
package app.store;

import com.oblaria.db.table.ChatMsgTableDao;
import com.oblaria.imclient.model.body.wx.WxFriendChatNtf;
import com.oblaria.imclient.model.body.wx.WxGroupChatNtf;

import app.chat.ChatManager;
import app.chat.convert.ChatMessageConverter;
import app.chat.db.ChatConversation;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.Collections;
import java.util.List;

public class ChatMsgStore {
    /**
     * Insert or replace, so a message with the same key overwrites the stored one; errors are only
     * printed.
     */
    public static void insert(ChatConversation entity) {
        try {
            if (entity == null) return;

            ChatManager.getDatabase()
                    .getChatMsgDao()
                    .insertOrReplace(entity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void saveAll(List<ChatConversation> list) {
        try {
            if (list == null) return;

            ChatManager.getDatabase()
                    .getChatMsgDao()
                    .insertOrReplaceInTx(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void update(ChatConversation entity) {
        try {
            if (entity == null) return;

            ChatManager.getDatabase()
                    .getChatMsgDao()
                    .update(entity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载最近的10条聊天记录
     */
    public static List<ChatConversation> loadRecent(String chatLinkId) {
        // 先发送的消息
        QueryBuilder<ChatConversation> queryBuilder = ChatManager.getDatabase()
                .getChatMsgDao()
                .queryBuilder();
        // Only rows with IsLocalUnSended false count toward the limit of 10; unsent rows are
        // fetched separately below.
        queryBuilder.where(ChatMsgTableDao.Properties.Chatlinkid.eq(chatLinkId), ChatMsgTableDao.Properties.IsLocalUnSended.eq(false));
        // Descending T together with the limit of 10 selects the ten newest sent rows.
        queryBuilder.orderDesc(ChatMsgTableDao.Properties.T);
        queryBuilder.limit(10);

        //消息倒装 从小到大
        List<ChatConversation> result = queryBuilder.build()
                .list();
        Collections.reverse(result);

        // 当前准备发送的消息
        queryBuilder = ChatManager.getDatabase()
                .getChatMsgDao()
                .queryBuilder();
        queryBuilder.where(ChatMsgTableDao.Properties.Chatlinkid.eq(chatLinkId), ChatMsgTableDao.Properties.IsLocalUnSended.eq(true));
        List<ChatConversation> nowSend = queryBuilder.build()
                .list();
        // Unsent rows are appended after the sent ones with no limit and no explicit order; for
        // example 15 sent and 2 unsent messages give a list of 12, the 10 newest sent oldest first
        // followed by the 2 unsent.
        result.addAll(nowSend);

        return result;
    }

    public static List<ChatConversation> loadUnsent(String chatLinkId) {
        QueryBuilder<ChatConversation> queryBuilder = ChatManager.getDatabase()
                .getChatMsgDao()
                .queryBuilder();
        queryBuilder.where(ChatMsgTableDao.Properties.Chatlinkid.eq(chatLinkId), ChatMsgTableDao.Properties.IsLocalUnSended.eq(true));
        List<ChatConversation> nowSend = queryBuilder.build()
                .list();
        return nowSend;
    }

    public static ChatConversation findByUuid(String uuid) {
        QueryBuilder<ChatConversation> queryBuilder = ChatManager.getDatabase()
                .getChatMsgDao()
                .queryBuilder();
        queryBuilder.where(ChatMsgTableDao.Properties.Uuid.eq(uuid));
        // unique() returns null for no match and throws a DaoException when several rows share the
        // uuid.
        return queryBuilder.unique();
    }

    public static ChatConversation findUnsentByUuid(String uuid) {
        QueryBuilder<ChatConversation> queryBuilder = ChatManager.getDatabase()
                .getChatMsgDao()
                .queryBuilder();
        // Matches only a row that has this uuid and is still marked as locally unsent.
        queryBuilder.where(ChatMsgTableDao.Properties.Uuid.eq(uuid), ChatMsgTableDao.Properties.IsLocalUnSended.eq(true));
        return queryBuilder.unique();
    }

    public static void deleteByUuid(String uuid) {
        try {
            if (uuid == null) return;

            // The row is looked up first because delete needs the entity; if several rows share
            // the uuid, unique throws, the catch prints it and nothing is deleted.
            ChatConversation entity = findByUuid(uuid);
            if (entity != null) {
                ChatManager.getDatabase()
                        .getChatMsgDao()
                        .delete(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void deleteByGroupId(Long groupId) {
        try {
            if (groupId == null) return;

            QueryBuilder<ChatConversation> queryBuilder = ChatManager.getDatabase()
                    .getChatMsgDao()
                    .queryBuilder();
            queryBuilder.where(ChatMsgTableDao.Properties.G.eq(groupId));
            // All messages of the group are loaded and then removed in one transaction; an empty
            // list deletes nothing.
            List<ChatConversation> list = queryBuilder.build()
                    .list();
            ChatManager.getDatabase()
                    .getChatMsgDao()
                    .deleteInTx(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void deleteByChatLink(String chatLinkId) {
        try {
            if (chatLinkId == null) return;

            QueryBuilder<ChatConversation> queryBuilder = ChatManager.getDatabase()
                    .getChatMsgDao()
                    .queryBuilder();
            // Same load-then-delete pattern as deleteByGroupId, keyed on chat link id instead.
            queryBuilder.where(ChatMsgTableDao.Properties.Chatlinkid.eq(chatLinkId));
            List<ChatConversation> list = queryBuilder.build()
                    .list();
            ChatManager.getDatabase()
                    .getChatMsgDao()
                    .deleteInTx(list);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void saveFriendChat(WxFriendChatNtf ntf) {
        try {
            if (ntf == null) return;

            // Conversion runs inside the try, so a converter failure is printed and the message is
            // not stored.
            ChatConversation entity = ChatMessageConverter.toFriendMessage(ntf);
            ChatMsgStore.insert(entity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void saveGroupChat(WxGroupChatNtf ntf) {
        try {
            if (ntf == null) return;

            // Group notifications follow the same convert-then-insert path as friend chats.
            ChatConversation entity = ChatMessageConverter.toGroupMessage(ntf);
            ChatMsgStore.insert(entity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
