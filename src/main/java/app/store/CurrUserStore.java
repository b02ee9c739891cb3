/*
 * Keeps the signed-in user's account row in the current-user DAO, keyed by the id from
 * UserIdProvider. Most helpers read or change the row for that id, so they depend on
 * UserIdProvider already holding the right id; a missing row is treated as logged out.
 * saveFromResponse stores the response's IP info before the account row.
 */
package app.store;

import com.oblaria.db.table.CurrUserTableDao;
import com.oblaria.httpclient.model.response.UserCurrResp;

import app.chat.ChatManager;
import app.chat.context.UserIdProvider;
import app.chat.convert.UserConverter;
import app.chat.db.UserAccount;
import org.greenrobot.greendao.query.QueryBuilder;

public class CurrUserStore {

    public static void deleteCurrent() {
        deleteById(UserIdProvider.getUserId());
    }

    public static void deleteById(long userId) {
        ChatManager.getDatabase()
                .getCurrUserDao()
                .deleteByKey(userId);
    }

    public static void insert(UserAccount entity) {
        if (entity == null) return;
        ChatManager.getDatabase()
                .getCurrUserDao()
                .insertOrReplace(entity);
    }

    public static void update(UserAccount entity) {
        if (entity == null) return;
        ChatManager.getDatabase()
                .getCurrUserDao()
                .update(entity);
    }

    public static UserAccount findById(long userId) {
        QueryBuilder<UserAccount> queryBuilder = ChatManager.getDatabase()
                .getCurrUserDao()
                .queryBuilder();
        queryBuilder.where(CurrUserTableDao.Properties.Id.eq(userId));
        return queryBuilder.unique();
    }

    public static UserAccount getCurrent() {
        return findById(UserIdProvider.getUserId());
    }

    public static void saveFromResponse(UserCurrResp userCurrResp) {
        if (userCurrResp == null) {
            return;
        }

        // IP info is stored first and skipped when the response carries none; the account row is
        // inserted or replaced afterwards.
        IpInfoStore.saveIpInfo(userCurrResp.ipInfo, userCurrResp.ipid);
        UserAccount entity = UserConverter.toUserEntity(userCurrResp);
        insert(entity);
    }

    public static boolean isLoggedIn() {
        return getCurrent() != null;
    }

    public static String getCurrentAccount() {
        UserAccount current = findById(UserIdProvider.getUserId());
        // Returns the stored ip-address column, or null when no current row exists.
        return current != null ? current.getIpAddress() : null;
    }

    public static boolean isCurrentFlag(boolean defaultValue) {
        UserAccount current = findById(UserIdProvider.getUserId());
        // A push mode of exactly 1 means true; without a current row the caller's default is
        // returned.
        return current != null ? current.getPushMode() == 1 : defaultValue;
    }

    public static void updateCurrentStatus(int flag) {
        UserAccount current = findById(UserIdProvider.getUserId());
        if (current != null) {
            current.setPushMode(flag);
        }
        // update ignores null, so with no current row nothing is written.
        update(current);
    }
}
