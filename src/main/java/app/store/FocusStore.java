package app.store;

import com.oblaria.db.table.FocusTableDao;

import app.chat.ChatManager;
import app.chat.db.FocusEntity;
import k.b.b.l.QueryBuilder;

import java.util.List;

public class FocusStore {
    /**
     * A null or empty list is skipped without touching the table.
     */
    public static void saveAll(List<FocusEntity> entities) {
        if (entities == null || entities.size() == 0) {
            return;
        }

        ChatManager.getDatabase()
                .getFocusTableDao()
                .B(entities);

    }

    public static void clear() {
        ChatManager.getDatabase()
                .getFocusTableDao()
                .h();
    }

    /**
     * Returns null for a null id or when no row matches.
     */
    public static FocusEntity findByChatLinkId(String chatLinkId) {
        if (chatLinkId == null) return null;

        QueryBuilder<FocusEntity> queryBuilder = ChatManager.getDatabase()
                .getFocusTableDao()
                .O();
        queryBuilder.n(FocusTableDao.Properties.ChatLinkId.a(chatLinkId));
        return queryBuilder.m();
    }
}
