/*
 * Keeps friend remark names, each a friend uid paired with a remark name, in ChatManager's
 * database. saveFromResponse converts a server list item by item and writes it in one transaction
 * through saveAll, while loadResponseList turns stored rows back into response items.
 * getRemarkName and saveRemark read or set a single friend's remark.
 */
package app.store;

import com.oblaria.db.table.RemarkFriendTableDao;
import com.oblaria.httpclient.model.response.RemarkFriendListResp;

import app.chat.ChatManager;
import app.chat.convert.RemarkFriendConverter;
import app.chat.db.RemarkFriend;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class RemarkFriendStore {
    public static void clear() {
        ChatManager.getDatabase()
                .getRemarkFriendDao()
                .deleteAll();
    }

    public static void deleteByFrienduid(String frienduid) {
        ChatManager.getDatabase()
                .getRemarkFriendDao()
                .deleteByKey(frienduid);
    }

    public static void saveFromResponse(RemarkFriendListResp listResp) {
        if (listResp == null) {
            return;
        }
        List<RemarkFriend> entities = new ArrayList<>();
        // The response itself is iterated, so each of its items becomes one RemarkFriend; an empty
        // response leads to an empty transaction.
        for (RemarkFriendListResp.List item : listResp) {
            entities.add(RemarkFriendConverter.toEntity(item));
        }
        saveAll(entities);
    }

    public static void saveAll(List<RemarkFriend> entities) {
        if (entities == null) {
            return;
        }
        // Rows whose key already exists are replaced rather than duplicated.
        ChatManager.getDatabase()
                .getRemarkFriendDao()
                .insertOrReplaceInTx(entities);
    }

    public static List<RemarkFriend> loadAll() {
        return ChatManager.getDatabase()
                .getRemarkFriendDao()
                .loadAll();
    }

    public static List<RemarkFriendListResp.List> loadResponseList() {
        List<RemarkFriend> entities = loadAll();
        // The result is never null: with no stored rows an empty list comes back.
        List<RemarkFriendListResp.List> list = new ArrayList<>();
        if (entities != null) {
            for (RemarkFriend item : entities) {
                RemarkFriendListResp.List listItem = new RemarkFriendListResp.List();
                listItem.frienduid = item.getFrienduid();
                listItem.remarkname = item.getRemarkname();
                list.add(listItem);
            }
        }
        return list;
    }

    public static String getRemarkName(String frienduid) {
        QueryBuilder<RemarkFriend> queryBuilder = ChatManager.getDatabase()
                .getRemarkFriendDao()
                .queryBuilder();
        queryBuilder.where(RemarkFriendTableDao.Properties.Frienduid.eq(frienduid));
        // unique() throws if more than one row has this friend uid; no match returns null.
        RemarkFriend remark = queryBuilder.unique();
        return remark != null ? remark.getRemarkname() : null;

    }

    public static void saveRemark(String frienduid, String remarkName) {
        RemarkFriend entity = new RemarkFriend();
        entity.setFrienduid(frienduid);
        entity.setRemarkname(remarkName);
        // Insert or replace, so setting a remark for a friend who already has one overwrites it
        // instead of adding a second row.
        ChatManager.getDatabase()
                .getRemarkFriendDao()
                .insertOrReplace(entity);
    }
}
