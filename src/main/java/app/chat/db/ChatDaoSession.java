/*
 * Holds one DAO per table for a single session. The constructor copies each DAO config from the
 * master's shared map and gives each copy its own identity scope of the requested type. It then
 * builds the DAO on that copy and maps an entity class to it. Because the configs are clones,
 * clearCaches affects only this session and not other sessions from the same ChatDaoMaster.
 */
package app.chat.db;

import com.oblaria.db.table.ChatListTableDao;
import com.oblaria.db.table.ChatMsgTableDao;
import com.oblaria.db.table.CurrUserTableDao;
import com.oblaria.db.table.FocusTableDao;
import com.oblaria.db.table.IpInfoTableDao;
import com.oblaria.db.table.RemarkFriendTableDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

public class ChatDaoSession extends AbstractDaoSession {

    public final DaoConfig chatListDaoConfig;
    public final DaoConfig chatMsgDaoConfig;
    public final DaoConfig currUserDaoConfig;
    public final DaoConfig focusDaoConfig;
    public final DaoConfig ipInfoDaoConfig;
    public final DaoConfig remarkFriendDaoConfig;

    public final ChatListTableDao chatListDao;
    public final ChatMsgTableDao chatMsgDao;
    public final CurrUserTableDao currUserDao;
    public final FocusTableDao focusDao;
    public final IpInfoTableDao ipInfoDao;
    public final RemarkFriendTableDao remarkFriendDao;

    /**
     * Every lookup in daoConfigMap must find its class. A map from ChatDaoMaster has all six,
     * since its constructor registers them. With a map missing one, get returns null and clone
     * throws NullPointerException.
     */
    public ChatDaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloning before initIdentityScope keeps the cache private to this session. Initializing
        // the shared config instead would make every session use the same cached entities.
        chatListDaoConfig = daoConfigMap.get(ChatListTableDao.class).clone();
        chatListDaoConfig.initIdentityScope(type);

        chatMsgDaoConfig = daoConfigMap.get(ChatMsgTableDao.class).clone();
        chatMsgDaoConfig.initIdentityScope(type);

        currUserDaoConfig = daoConfigMap.get(CurrUserTableDao.class).clone();
        currUserDaoConfig.initIdentityScope(type);

        focusDaoConfig = daoConfigMap.get(FocusTableDao.class).clone();
        focusDaoConfig.initIdentityScope(type);

        ipInfoDaoConfig = daoConfigMap.get(IpInfoTableDao.class).clone();
        ipInfoDaoConfig.initIdentityScope(type);

        remarkFriendDaoConfig = daoConfigMap.get(RemarkFriendTableDao.class).clone();
        remarkFriendDaoConfig.initIdentityScope(type);

        // The DAOs are built only after all configs are ready, because each DAO takes its config,
        // including the identity scope, when it is constructed.
        chatListDao = new ChatListTableDao(chatListDaoConfig, this);
        chatMsgDao = new ChatMsgTableDao(chatMsgDaoConfig, this);
        currUserDao = new CurrUserTableDao(currUserDaoConfig, this);
        focusDao = new FocusTableDao(focusDaoConfig, this);
        ipInfoDao = new IpInfoTableDao(ipInfoDaoConfig, this);
        remarkFriendDao = new RemarkFriendTableDao(remarkFriendDaoConfig, this);

        // registerDao tells AbstractDaoSession which DAO handles an entity class, so generic calls
        // such as insert or load pick a DAO by the entity's class. As written, ChatMessage goes to
        // chatListDao and ChatConversation goes to chatMsgDao.
        registerDao(ChatMessage.class, chatListDao);
        registerDao(ChatConversation.class, chatMsgDao);
        registerDao(UserAccount.class, currUserDao);
        registerDao(FocusEntity.class, focusDao);
        registerDao(IpInfoEntity.class, ipInfoDao);
        registerDao(RemarkFriend.class, remarkFriendDao);
    }

    /**
     * Empties each session-private identity scope, so later loads read rows from the database
     * again instead of returning cached objects.
     */
    public void clearCaches() {
        chatListDaoConfig.clearIdentityScope();
        chatMsgDaoConfig.clearIdentityScope();
        currUserDaoConfig.clearIdentityScope();
        focusDaoConfig.clearIdentityScope();
        ipInfoDaoConfig.clearIdentityScope();
        remarkFriendDaoConfig.clearIdentityScope();
    }

    public ChatListTableDao getChatListDao() {
        return chatListDao;
    }

    public ChatMsgTableDao getChatMsgDao() {
        return chatMsgDao;
    }

    public CurrUserTableDao getCurrUserDao() {
        return currUserDao;
    }

    public FocusTableDao getFocusDao() {
        return focusDao;
    }

    public IpInfoTableDao getIpInfoDao() {
        return ipInfoDao;
    }

    public RemarkFriendTableDao getRemarkFriendDao() {
        return remarkFriendDao;
    }
}
