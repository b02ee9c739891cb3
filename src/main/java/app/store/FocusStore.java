/*
 * Saves, clears and looks up focus entries in ChatManager's database, with lookup by chat link id.
 */
package app.store;

import com.oblaria.db.table.FocusTableDao;

import app.chat.ChatManager;
import app.chat.db.FocusEntity;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

public class FocusStore {
    public static void saveAll(List<FocusEntity> entities) {
        // Null or empty input skips the transaction entirely.
        if (entities == null || entities.size() == 0) {
            return;
        }

        // Entries with existing keys are replaced, all in one transaction.
        ChatManager.getDatabase()
                .getFocusDao()
                .insertOrReplaceInTx(entities);

    }

    public static void clear() {
        ChatManager.getDatabase()
                .getFocusDao()
                .deleteAll();
    }

    public static FocusEntity findByChatLinkId(String chatLinkId) {
        if (chatLinkId == null) return null;

        QueryBuilder<FocusEntity> queryBuilder = ChatManager.getDatabase()
                .getFocusDao()
                .queryBuilder();
        queryBuilder.where(FocusTableDao.Properties.ChatLinkId.eq(chatLinkId));
        // Returns null when no entry matches; more than one match makes unique throw.
        return queryBuilder.unique();
    }
}
