/*
 * Builds the greenDAO schema of six tables at schema version 10. The static helpers create or drop
 * every table through each DAO, and OpenHelper creates them when Android first creates the
 * database file. The constructor registers each DAO class so that newSession can pass the
 * resulting config map to a ChatDaoSession, choosing the identity scope at that point and
 * defaulting to a per-session cache.
 */
package app.chat.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.oblaria.db.table.ChatListTableDao;
import com.oblaria.db.table.ChatMsgTableDao;
import com.oblaria.db.table.CurrUserTableDao;
import com.oblaria.db.table.FocusTableDao;
import com.oblaria.db.table.IpInfoTableDao;
import com.oblaria.db.table.RemarkFriendTableDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class ChatDaoMaster extends AbstractDaoMaster {
    /**
     * This value goes to both the open helper and AbstractDaoMaster. Android's SQLiteOpenHelper
     * compares it with the version stored in the file to choose between create and upgrade, so
     * raising it is how a schema change is signalled.
     */
    public static final int SCHEMA_VERSION = 10;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        ChatListTableDao.createTable(db, ifNotExists);
        ChatMsgTableDao.createTable(db, ifNotExists);
        CurrUserTableDao.createTable(db, ifNotExists);
        FocusTableDao.createTable(db, ifNotExists);
        IpInfoTableDao.createTable(db, ifNotExists);
        RemarkFriendTableDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        ChatListTableDao.dropTable(db, ifExists);
        ChatMsgTableDao.dropTable(db, ifExists);
        CurrUserTableDao.dropTable(db, ifExists);
        FocusTableDao.dropTable(db, ifExists);
        IpInfoTableDao.dropTable(db, ifExists);
        RemarkFriendTableDao.dropTable(db, ifExists);
    }

    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false gives a plain CREATE TABLE without IF NOT EXISTS, which fits here because
            // onCreate runs only on a new, empty database.
            createAllTables(db, false);
        }
    }

    public ChatDaoMaster(SQLiteDatabase db) {
        // Wraps the Android database in greenDAO's Database interface so that both constructors
        // share one registration path.
        this(new StandardDatabase(db));
    }

    public ChatDaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(ChatListTableDao.class);
        registerDaoClass(ChatMsgTableDao.class);
        registerDaoClass(CurrUserTableDao.class);
        registerDaoClass(FocusTableDao.class);
        registerDaoClass(IpInfoTableDao.class);
        registerDaoClass(RemarkFriendTableDao.class);
    }

    public ChatDaoSession newSession() {
        return new ChatDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public ChatDaoSession newSession(IdentityScopeType type) {
        return new ChatDaoSession(db, type, daoConfigMap);
    }

}
