package app.db;

import android.content.Context;

import com.oblaria.db.table.ChatListTableDao;
import com.oblaria.db.table.ChatMsgTableDao;
import com.oblaria.db.table.CurrUserTableDao;
import com.oblaria.db.table.FocusTableDao;
import com.oblaria.db.table.IpInfoTableDao;
import com.oblaria.db.table.RemarkFriendTableDao;

import app.chat.db.ChatDaoMaster;

public class DbHelper extends ChatDaoMaster.DatabaseOpenHelper {

    /**
     * The name selects the database file, so helpers built with different names keep separate
     * data.
     */
    public DbHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void g(k.b.b.i.a db, int oldVersion, int newVersion) {
        // On upgrade, the chat tables listed below are handed to a migration helper with callbacks
        // that create and drop all tables; the version numbers are not passed along.
        h.i.c.a.a.a.g(db, new h.i.c.a.a.a.a_2() {
          @Override
          public void a(k.b.b.i.a database, boolean ifNotExists) {
              ChatDaoMaster.createAllTables(database, ifNotExists);
          }

          @Override
          public void b(k.b.b.i.a database, boolean ifExists) {
              ChatDaoMaster.dropAllTables(database, ifExists);
          }
      }, ChatListTableDao.class,FocusTableDao.class,CurrUserTableDao.class,IpInfoTableDao.class,RemarkFriendTableDao.class, ChatMsgTableDao.class);
    }
}
