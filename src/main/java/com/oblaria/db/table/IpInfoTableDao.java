/*
 * Maps IpInfoEntity objects to rows of IP_INFO_TABLE and back for greenDAO: a numeric ip id plus
 * area, city, country, operator and province text. Properties sets the column order that
 * createTable, bindValues and readEntity follow. The key column is named _id and is an INTEGER
 * PRIMARY KEY, so SQLite can assign it when the entity has none, and updateKeyAfterInsert copies
 * the assigned value back.
 */
package com.oblaria.db.table;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.chat.db.ChatDaoSession;
import app.chat.db.IpInfoEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "IP_INFO_TABLE": the current user's ip location, keyed by the server's ip id.
 */
public class IpInfoTableDao extends AbstractDao<IpInfoEntity, Long> {

    public static final String TABLENAME = "IP_INFO_TABLE";

    /**
     * Properties of entity IpInfoEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key maps the ipId field to a column named _id rather than IP_ID; queries must use
         * this column name.
         */
        public final static Property IpId = new Property(0, Long.class, "ipId", true, "_id");
        public final static Property Area = new Property(1, String.class, "area", false, "AREA");
        public final static Property City = new Property(2, String.class, "city", false, "CITY");
        public final static Property Country = new Property(3, String.class, "country", false, "COUNTRY");
        public final static Property Operator = new Property(4, String.class, "operator", false, "OPERATOR");
        public final static Property Province = new Property(5, String.class, "province", false, "PROVINCE");
    }

    public IpInfoTableDao(DaoConfig config) {
        super(config);
    }

    public IpInfoTableDao(DaoConfig config, ChatDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id has no NOT NULL, so inserting an entity whose ipId is null is allowed and SQLite
        // gives it the next row id.
        db.execSQL("CREATE TABLE " + constraint + "\"IP_INFO_TABLE\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: ipId
                "\"AREA\" TEXT ," + // 1: area
                "\"CITY\" TEXT ," + // 2: city
                "\"COUNTRY\" TEXT ," + // 3: country
                "\"OPERATOR\" TEXT ," + // 4: operator
                "\"PROVINCE\" TEXT);"); // 5: province
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"IP_INFO_TABLE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, IpInfoEntity entity) {
        // Statements are reused, so earlier values are cleared and any null field below ends up as
        // SQL NULL.
        stmt.clearBindings();

        Long ipId = entity.getIpId();
        if (ipId != null) {
            // A non-null ipId is written as the key, so a plain insert with an ipId already stored
            // fails on the primary key.
            stmt.bindLong(1, ipId);
        }

        String area = entity.getArea();
        if (area != null) {
            // The text columns are all optional; each is bound only when its value is not null, at
            // its ordinal plus one.
            stmt.bindString(2, area);
        }

        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(3, city);
        }

        String country = entity.getCountry();
        if (country != null) {
            stmt.bindString(4, country);
        }

        String operator = entity.getOperator();
        if (operator != null) {
            stmt.bindString(5, operator);
        }

        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(6, province);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, IpInfoEntity entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads column 0, the _id key, as a Long, giving null when it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public IpInfoEntity readEntity(Cursor cursor, int offset) {
        IpInfoEntity entity = new IpInfoEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, IpInfoEntity entity, int offset) {
        // Every column may be NULL, so each read checks isNull first and leaves the field null in
        // that case.
        entity.setIpId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setArea(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCity(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCountry(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOperator(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setProvince(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(IpInfoEntity entity, long rowId) {
        // Because _id is INTEGER PRIMARY KEY the row id is the key itself; an insert with no ipId
        // that gets row id 3 leaves ipId set to 3.
        entity.setIpId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(IpInfoEntity entity) {
        if (entity != null) {
            return entity.getIpId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(IpInfoEntity entity) {
        // Requires a non-null entity, unlike getKey.
        return entity.getIpId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update stored rows by their _id.
        return true;
    }

}
