package app.db;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.oblaria.db.table.ChatListTableDao;
import com.oblaria.db.table.ChatMsgTableDao;
import com.oblaria.db.table.CurrUserTableDao;
import com.oblaria.db.table.FocusTableDao;
import com.oblaria.db.table.IpInfoTableDao;
import com.oblaria.db.table.RemarkFriendTableDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.List;

import app.chat.db.ChatDaoMaster;

public class DbHelper extends ChatDaoMaster.OpenHelper {

    /**
     * The name selects the database file, so helpers built with different names keep separate
     * data.
     */
    public DbHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // On upgrade, the chat tables listed below are migrated: all tables are dropped and
        // created anew, and the rows of the listed ones are carried over; the version numbers are
        // not used.
        migrate(db, ChatListTableDao.class,FocusTableDao.class,CurrUserTableDao.class,IpInfoTableDao.class,RemarkFriendTableDao.class, ChatMsgTableDao.class);
    }

    /**
     * Renames each listed table aside, re-creates every table, copies back the columns that the
     * old and the new table share, then drops the old copy.
     */
    @SafeVarargs
    private static void migrate(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<String> tables = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            String table = new DaoConfig(db, daoClass).tablename;
            db.execSQL("DROP TABLE IF EXISTS \"" + table + "_TEMP\"");
            if (!columns(db, table).isEmpty()) {
                db.execSQL("ALTER TABLE \"" + table + "\" RENAME TO \"" + table + "_TEMP\"");
                tables.add(table);
            }
        }
        ChatDaoMaster.dropAllTables(db, true);
        ChatDaoMaster.createAllTables(db, false);
        for (String table : tables) {
            List<String> shared = columns(db, table);
            shared.retainAll(columns(db, table + "_TEMP"));
            if (!shared.isEmpty()) {
                String list = "\"" + TextUtils.join("\",\"", shared) + "\"";
                db.execSQL("INSERT INTO \"" + table + "\" (" + list + ") SELECT " + list + " FROM \"" + table + "_TEMP\"");
            }
            db.execSQL("DROP TABLE \"" + table + "_TEMP\"");
        }
    }

    /** Column names of a table; empty when the table does not exist. */
    private static List<String> columns(Database db, String table) {
        List<String> names = new ArrayList<>();
        try (Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null)) {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(cursor.getColumnIndexOrThrow("name")));
            }
        }
        return names;
    }
}
