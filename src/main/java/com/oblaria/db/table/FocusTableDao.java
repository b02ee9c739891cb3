/*
 * Maps FocusEntity objects to rows of FOCUS_TABLE and back for greenDAO, one row per chat link id
 * with an optional flag text. The key is the text held in uid, so it must be set before insert.
 * createTable, bindValues and readEntity all use the column order given by Properties.
 */
package com.oblaria.db.table;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.chat.db.ChatDaoSession;
import app.chat.db.FocusEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FOCUS_TABLE": the chats the server reports as open (focus notification),
 * keyed by chat link id (held in FocusEntity.uid).
 */
public class FocusTableDao extends AbstractDao<FocusEntity, String> {

    public static final String TABLENAME = "FOCUS_TABLE";

    /**
     * Properties of entity FocusEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key is TEXT, so SQLite does not derive it from the row id; it always comes from the
         * entity's uid.
         */
        public final static Property ChatLinkId = new Property(0, String.class, "uid", true, "CHAT_LINK_ID");
        public final static Property Flag = new Property(1, String.class, "flag", false, "FLAG");
    }

    public FocusTableDao(DaoConfig config) {
        super(config);
    }

    public FocusTableDao(DaoConfig config, ChatDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"FOCUS_TABLE\" (" +
                "\"CHAT_LINK_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: uid
                "\"FLAG\" TEXT);"); // 1: flag
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FOCUS_TABLE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FocusEntity entity) {
        // Clears the last entity's values so a null field below is bound as SQL NULL.
        stmt.clearBindings();

        String uid = entity.getUid();
        if (uid != null) {
            // A null uid leaves the key parameter NULL, which the NOT NULL key column rejects on
            // insert.
            stmt.bindString(1, uid);
        }

        String flag = entity.getFlag();
        if (flag != null) {
            stmt.bindString(2, flag);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FocusEntity entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is column 0, the same column readEntity puts into uid.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public FocusEntity readEntity(Cursor cursor, int offset) {
        FocusEntity entity = new FocusEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FocusEntity entity, int offset) {
        entity.setUid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setFlag(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final String updateKeyAfterInsert(FocusEntity entity, long rowId) {
        // The row id is ignored, since a TEXT key is not an alias for it; the key is the uid that
        // was inserted.
        return entity.getUid();
    }

    @Override
    public String getKey(FocusEntity entity) {
        if (entity != null) {
            return entity.getUid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FocusEntity entity) {
        // The entity must not be null here; getKey is the variant that accepts null.
        return entity.getUid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run updates on stored rows, matched by CHAT_LINK_ID.
        return true;
    }

}
