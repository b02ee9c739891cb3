/*
 * Maps RemarkFriend objects to rows of REMARK_FRIEND_TABLE and back for greenDAO, storing one
 * remark name per friend uid. The key is the text frienduid, which the entity must carry before
 * insert, since SQLite cannot generate a TEXT key. Properties fixes the column order that
 * createTable, bindValues and readEntity share.
 */
package com.oblaria.db.table;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.chat.db.ChatDaoSession;
import app.chat.db.RemarkFriend;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "REMARK_FRIEND_TABLE": friend remarks, keyed by the friend's uid.
 */
public class RemarkFriendTableDao extends AbstractDao<RemarkFriend, String> {

    public static final String TABLENAME = "REMARK_FRIEND_TABLE";

    /**
     * Properties of entity RemarkFriend.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only key property; its value is the friend's uid text itself, not a number from
         * SQLite.
         */
        public final static Property Frienduid = new Property(0, String.class, "frienduid", true, "FRIENDUID");
        public final static Property Remarkname = new Property(1, String.class, "remarkname", false, "REMARKNAME");
    }

    public RemarkFriendTableDao(DaoConfig config) {
        super(config);
    }

    public RemarkFriendTableDao(DaoConfig config, ChatDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // FRIENDUID is declared NOT NULL, so a row cannot be stored without a friend uid, while
        // REMARKNAME may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"REMARK_FRIEND_TABLE\" (" +
                "\"FRIENDUID\" TEXT PRIMARY KEY NOT NULL ," + // 0: frienduid
                "\"REMARKNAME\" TEXT);"); // 1: remarkname
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REMARK_FRIEND_TABLE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RemarkFriend entity) {
        // Clears the previous entity's values so that a null remark name is bound as SQL NULL
        // instead of an old name.
        stmt.clearBindings();

        String frienduid = entity.getFrienduid();
        if (frienduid != null) {
            stmt.bindString(1, frienduid);
        }

        String remarkname = entity.getRemarkname();
        if (remarkname != null) {
            stmt.bindString(2, remarkname);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RemarkFriend entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is column 0; for a row with frienduid u1 this returns u1.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public RemarkFriend readEntity(Cursor cursor, int offset) {
        RemarkFriend entity = new RemarkFriend();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, RemarkFriend entity, int offset) {
        entity.setFrienduid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        // A NULL remark name reads back as null, matching how bindValues skips a null one.
        entity.setRemarkname(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final String updateKeyAfterInsert(RemarkFriend entity, long rowId) {
        // The row id is ignored because a TEXT key does not alias it; the key stays the frienduid
        // given before insert.
        return entity.getFrienduid();
    }

    @Override
    public String getKey(RemarkFriend entity) {
        if (entity != null) {
            return entity.getFrienduid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RemarkFriend entity) {
        // The entity must not be null here; getKey returns null for a null entity instead.
        return entity.getFrienduid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update a stored remark by its friend uid.
        return true;
    }

}
