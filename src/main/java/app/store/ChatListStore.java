/*
 * Reads and writes chat-list rows of type ChatMessage through the chat-list DAO of the database
 * held by ChatManager, one static call per operation. Lookups go through findById, and the updateX
 * methods load a row, change some columns and write it back with update, returning the loaded row
 * or null when none exists. saveAll turns server beans into entities and hands them to putAll,
 * which removes the matching rows, while saveMerged turns them into entities and inserts or
 * replaces them, keeping each existing row's path and url. loadAsResponse converts every stored
 * row back into a response list.
 */
package app.store;

import com.oblaria.db.table.ChatListTableDao;
import com.oblaria.httpclient.model.response.ChatListResp;
import com.oblaria.httpclient.model.response.internal.ChatListBean;

import app.chat.ChatManager;
import app.chat.convert.ChatListConverter;
import app.chat.db.ChatMessage;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class ChatListStore {

    public static void deleteById(String id) {
        if (id == null) return;
        ChatManager.getDatabase()
                .getChatListDao()
                .deleteByKey(id);
    }

    public static void insert(ChatMessage entity) {
        ChatManager.getDatabase()
                .getChatListDao()
                .insertOrReplace(entity);
    }

    /**
     * Deletes the given rows: its only feed is saveAll with the server's deleted-session list.
     */
    public static void putAll(Iterable<ChatMessage> entities) {
        ChatManager.getDatabase()
                .getChatListDao()
                .deleteInTx(entities);
    }

    public static void replaceAll(Iterable<ChatMessage> entities) {
        ChatManager.getDatabase()
                .getChatListDao()
                .insertOrReplaceInTx(entities);
    }

    public static ChatMessage updateState(String id, int state) {
        ChatMessage entity = findById(id);
        // No row for the id leaves the database untouched and the method returns null.
        if (entity != null) {
            entity.setFlag(state);
            update(entity);
        }
        return entity;
    }

    public static ChatMessage updateExtra(String id, int unreadCount, String remarkName) {
        ChatMessage entity = findById(id);
        if (entity != null) {
            entity.setUnreadCount(unreadCount);
            entity.setNickname(remarkName);
            update(entity);
        }
        return entity;
    }

    public static void update(ChatMessage entity) {
        if (entity == null) return;
        ChatManager.getDatabase()
                .getChatListDao()
                .update(entity);
    }

    /**
     * Stores the three values in the gender, version and level columns respectively, then writes
     * the row back.
     */
    public static ChatMessage updateStatus(String id, int status, int versionId, int unreadCount) {
        ChatMessage entity = findById(id);
        if (entity != null) {
            entity.setGender(status);
            entity.setVersion(versionId);
            entity.setLevel(unreadCount);
            update(entity);
        }
        return entity;
    }

    public static ChatMessage findById(String id) {
        if (id == null) return null;
        QueryBuilder<ChatMessage> queryBuilder = ChatManager.getDatabase()
                .getChatListDao()
                .queryBuilder();
        queryBuilder.where(ChatListTableDao.Properties.Id.eq(id));
        // unique() returns null when no row matches and throws a DaoException if more than one
        // does.
        return queryBuilder.unique();
    }

    public static void clear() {
        ChatManager.getDatabase()
                .getChatListDao()
                .deleteAll();
    }

    public static List<ChatMessage> loadAll() {
        return ChatManager.getDatabase()
                .getChatListDao()
                .loadAll();
    }

    public static ChatListResp loadAsResponse() {
        ChatListResp result = null;
        List<ChatMessage> entities = loadAll();
        // An empty table yields null, not an empty ChatListResp, so callers must check for null.
        if (entities != null && entities.size() > 0) {
            result = new ChatListResp();
            int size = entities.size();
            for (int i = 0; i < size; i++) {
                ChatMessage entity = entities.get(i);
                result.add(ChatListConverter.toChatListResp(entity));
            }
        }
        return result;
    }

    public static List<ChatMessage> saveAll(List<ChatListBean> dataList) {
        if (dataList == null || dataList.size() == 0) {
            return null;
        }

        List<ChatMessage> entities = new ArrayList<>();
        int size = dataList.size();
        for (int i = 0; i < size; i++) {
            ChatListBean model = dataList.get(i);
            entities.add(ChatListConverter.fromChatListBean(model));
        }
        // The converted entities go to putAll, which deletes the matching rows in one transaction;
        // the converted list is then returned.
        ChatListStore.putAll(entities);

        return entities;
    }

    public static List<ChatMessage> saveMerged(List<ChatListBean> dataList) {
        if (dataList == null || dataList.size() == 0) {
            return null;
        }

        List<ChatMessage> entities = new ArrayList<>();
        int size = dataList.size();
        for (int i = 0; i < size; i++) {
            ChatListBean model = dataList.get(i);
            ChatMessage entity = ChatListConverter.fromChatListBean(model);
            // Each bean costs one extra query to fetch the stored row with the same id.
            ChatMessage oldEntity = ChatListStore.findById(model.getId());
            // Only when a stored row with the same id exists are its path and url copied over the
            // converted values; new ids keep what the converter produced.
            if (entity != null && oldEntity != null) {
                entity.setPath(oldEntity.getPath());
                entity.setUrl(oldEntity.getUrl());
            }
            entities.add(entity);
        }

        // All merged rows are inserted or replaced in a single transaction.
        ChatListStore.replaceAll(entities);

        return entities;
    }
}
