/*
 * Maps UserAccount objects to rows of CURR_USER_TABLE and back for greenDAO. The ordinal of each
 * entry in Properties is its cursor offset in readEntity and, plus one, its parameter index in
 * bindValues, and createTable lists the columns in that same order, so these four places must
 * change together. The tag list is kept as JSON text through RolesConverter. The ID column serves
 * as key: readKey and getKey expose it, and updateKeyAfterInsert writes SQLite's row id back into
 * the entity.
 */
package com.oblaria.db.table;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.chat.db.ChatDaoSession;
import app.chat.db.UserAccount;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.lang.reflect.Type;
import java.util.List;

/**
 * DAO for table "CURR_USER_TABLE": the logged-in user (from /user/curr), keyed by user id.
 * Columns carry the response field names; UserAccount holds them under other field names
 * (UserConverter pairs them), e.g. ID is UserAccount.groupId and NICK is UserAccount.ipAddress.
 */
public class CurrUserTableDao extends AbstractDao<UserAccount, Long> {

    /**
     * Must match the name that createTable and dropTable spell out literally, since neither reads
     * this constant.
     */
    public static final String TABLENAME = "CURR_USER_TABLE";

    /**
     * Properties of entity UserAccount.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, UserAccount field name, primary-key flag and column
         * name; the field name, not the constant's name, says which value the column holds, so
         * Avatar stores the name field.
         */
        public final static Property Avatar = new Property(0, String.class, "name", false, "AVATAR");
        public final static Property Avatarbig = new Property(1, String.class, "avatar", false, "AVATARBIG");
        public final static Property Createtime = new Property(2, String.class, "account", false, "CREATETIME");
        public final static Property Domain = new Property(3, String.class, "token", false, "DOMAIN");
        public final static Property Fdvalidtype = new Property(4, int.class, "role", false, "FDVALIDTYPE");
        /**
         * The only entry with the primary-key flag set; its type is Long so a null groupId can
         * mean no key yet.
         */
        public final static Property Id = new Property(5, Long.class, "groupId", true, "ID");
        /**
         * Boolean fields have no SQLite type of their own and are kept as INTEGER 1 or 0, as
         * bindValues and readEntity show.
         */
        public final static Property InvFlag = new Property(6, boolean.class, "loggedIn", false, "INV_FLAG");
        public final static Property Invitecode = new Property(7, String.class, "deviceId", false, "INVITECODE");
        public final static Property Ipid = new Property(8, long.class, "loginTime", false, "IPID");
        public final static Property Level = new Property(9, int.class, "platform", false, "LEVEL");
        public final static Property Loginname = new Property(10, String.class, "appVersion", false, "LOGINNAME");
        public final static Property Mg = new Property(11, boolean.class, "online", false, "MG");
        public final static Property Msgremindflag = new Property(12, int.class, "pushMode", false, "MSGREMINDFLAG");
        public final static Property Nick = new Property(13, String.class, "ipAddress", false, "NICK");
        public final static Property Phone = new Property(14, String.class, "serverUrl", false, "PHONE");
        public final static Property Reghref = new Property(15, String.class, "region", false, "REGHREF");
        public final static Property Registertype = new Property(16, int.class, "loginCount", false, "REGISTERTYPE");
        public final static Property Remark = new Property(17, String.class, "language", false, "REMARK");
        public final static Property Searchflag = new Property(18, int.class, "theme", false, "SEARCHFLAG");
        public final static Property Sex = new Property(19, int.class, "fontSize", false, "SEX");
        public final static Property Sign = new Property(20, String.class, "lastIp", false, "SIGN");
        public final static Property Status = new Property(21, int.class, "pageSize", false, "STATUS");
        public final static Property Thirdstatus = new Property(22, int.class, "pageIndex", false, "THIRDSTATUS");
        public final static Property Updatetime = new Property(23, String.class, "badge", false, "UPDATETIME");
        public final static Property Xx = new Property(24, int.class, "friendCount", false, "XX");
        /**
         * Declared as String because that is the column's type; the entity's tags list reaches the
         * column only through RolesConverter.
         */
        public final static Property Roles = new Property(25, String.class, "tags", false, "ROLES");
    }

    /**
     * Stores the role list as a JSON array string.
     */
    public static class RolesConverter implements PropertyConverter<List<String>, String> {
        /**
         * Captures List<String> as a full generic type for Gson, which a plain List.class could
         * not express.
         */
        private static final Type TYPE = new TypeToken<List<String>>() { }.getType();

        @Override
        public List<String> convertToEntityProperty(String databaseValue) {
            // A NULL column stays a null list; text such as ["a","b"] becomes a two-element list.
            return databaseValue == null ? null : new Gson().<List<String>>fromJson(databaseValue, TYPE);
        }

        @Override
        public String convertToDatabaseValue(List<String> entityProperty) {
            // An empty list is stored as the text [] and reads back as an empty list, not as null,
            // so null and empty stay distinct across a write and read.
            return entityProperty == null ? null : new Gson().toJson(entityProperty);
        }
    }

    /**
     * Created with each DAO instance and used both for writing and for reading the ROLES column.
     */
    private final RolesConverter rolesConverter = new RolesConverter();

    public CurrUserTableDao(DaoConfig config) {
        super(config);
    }

    public CurrUserTableDao(DaoConfig config, ChatDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and leaves an
        // existing table untouched instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CURR_USER_TABLE\" (" +
                "\"AVATAR\" TEXT ," + // 0: name
                "\"AVATARBIG\" TEXT ," + // 1: avatar
                "\"CREATETIME\" TEXT ," + // 2: account
                "\"DOMAIN\" TEXT ," + // 3: token
                "\"FDVALIDTYPE\" INTEGER NOT NULL ," + // 4: role
                "\"ID\" INTEGER PRIMARY KEY ," + // 5: groupId
                "\"INV_FLAG\" INTEGER NOT NULL ," + // 6: loggedIn
                "\"INVITECODE\" TEXT ," + // 7: deviceId
                "\"IPID\" INTEGER NOT NULL ," + // 8: loginTime
                "\"LEVEL\" INTEGER NOT NULL ," + // 9: platform
                "\"LOGINNAME\" TEXT ," + // 10: appVersion
                "\"MG\" INTEGER NOT NULL ," + // 11: online
                "\"MSGREMINDFLAG\" INTEGER NOT NULL ," + // 12: pushMode
                "\"NICK\" TEXT ," + // 13: ipAddress
                "\"PHONE\" TEXT ," + // 14: serverUrl
                "\"REGHREF\" TEXT ," + // 15: region
                "\"REGISTERTYPE\" INTEGER NOT NULL ," + // 16: loginCount
                "\"REMARK\" TEXT ," + // 17: language
                "\"SEARCHFLAG\" INTEGER NOT NULL ," + // 18: theme
                "\"SEX\" INTEGER NOT NULL ," + // 19: fontSize
                "\"SIGN\" TEXT ," + // 20: lastIp
                "\"STATUS\" INTEGER NOT NULL ," + // 21: pageSize
                "\"THIRDSTATUS\" INTEGER NOT NULL ," + // 22: pageIndex
                "\"UPDATETIME\" TEXT ," + // 23: badge
                "\"XX\" INTEGER NOT NULL ," + // 24: friendCount
                "\"ROLES\" TEXT);"); // 25: tags
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CURR_USER_TABLE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserAccount entity) {
        // The statement can be reused across entities, so old values are cleared first; a
        // parameter that is then skipped because its value is null is bound as SQL NULL rather
        // than keeping the previous entity's value.
        stmt.clearBindings();

        String name = entity.getName();
        if (name != null) {
            // Parameter indexes are one-based, so the property with ordinal 0 goes to parameter 1
            // and each later one to its ordinal plus one.
            stmt.bindString(1, name);
        }

        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(2, avatar);
        }

        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(3, account);
        }

        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(4, token);
        }
        // Primitive fields are bound without a null check, which fits their NOT NULL columns.
        stmt.bindLong(5, entity.getRole());

        Long groupId = entity.getGroupId();
        if (groupId != null) {
            // When groupId is null the ID parameter stays NULL, and since ID is INTEGER PRIMARY
            // KEY SQLite picks the row id on insert, which updateKeyAfterInsert then copies into
            // the entity.
            stmt.bindLong(6, groupId);
        }
        // true is written as 1 and false as 0; readEntity reads any nonzero value back as true.
        stmt.bindLong(7, entity.isLoggedIn() ? 1L : 0L);

        String deviceId = entity.getDeviceId();
        if (deviceId != null) {
            stmt.bindString(8, deviceId);
        }
        stmt.bindLong(9, entity.getLoginTime());
        stmt.bindLong(10, entity.getPlatform());

        String appVersion = entity.getAppVersion();
        if (appVersion != null) {
            stmt.bindString(11, appVersion);
        }
        stmt.bindLong(12, entity.isOnline() ? 1L : 0L);
        stmt.bindLong(13, entity.getPushMode());

        String ipAddress = entity.getIpAddress();
        if (ipAddress != null) {
            stmt.bindString(14, ipAddress);
        }

        String serverUrl = entity.getServerUrl();
        if (serverUrl != null) {
            stmt.bindString(15, serverUrl);
        }

        String region = entity.getRegion();
        if (region != null) {
            stmt.bindString(16, region);
        }
        stmt.bindLong(17, entity.getLoginCount());

        String language = entity.getLanguage();
        if (language != null) {
            stmt.bindString(18, language);
        }
        stmt.bindLong(19, entity.getTheme());
        stmt.bindLong(20, entity.getFontSize());

        String lastIp = entity.getLastIp();
        if (lastIp != null) {
            stmt.bindString(21, lastIp);
        }
        stmt.bindLong(22, entity.getPageSize());
        stmt.bindLong(23, entity.getPageIndex());

        String badge = entity.getBadge();
        if (badge != null) {
            stmt.bindString(24, badge);
        }
        stmt.bindLong(25, entity.getFriendCount());

        java.util.List<String> tags = entity.getTags();
        if (tags != null) {
            // The list goes in as JSON text; a null list leaves the parameter NULL.
            stmt.bindString(26, rolesConverter.convertToDatabaseValue(tags));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserAccount entity) {
        // Wraps the platform statement so both overloads share one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at column 5 of the row, so with offset 0 this reads cursor column 5 and
        // yields null if that column is NULL.
        return cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5);
    }

    @Override
    public UserAccount readEntity(Cursor cursor, int offset) {
        UserAccount entity = new UserAccount();
        // Creates a blank entity and lets the three-argument overload fill it from the cursor.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserAccount entity, int offset) {
        entity.setName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAvatar(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAccount(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setToken(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // Columns declared NOT NULL are read without an isNull check; every other column maps NULL
        // to null.
        entity.setRole(cursor.getInt(offset + 4));
        entity.setGroupId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        // Any nonzero value means true, matching the 1 or 0 written by bindValues.
        entity.setLoggedIn(cursor.getShort(offset + 6) != 0);
        entity.setDeviceId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLoginTime(cursor.getLong(offset + 8));
        entity.setPlatform(cursor.getInt(offset + 9));
        entity.setAppVersion(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setOnline(cursor.getShort(offset + 11) != 0);
        entity.setPushMode(cursor.getInt(offset + 12));
        entity.setIpAddress(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setServerUrl(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setRegion(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setLoginCount(cursor.getInt(offset + 16));
        entity.setLanguage(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setTheme(cursor.getInt(offset + 18));
        entity.setFontSize(cursor.getInt(offset + 19));
        entity.setLastIp(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setPageSize(cursor.getInt(offset + 21));
        entity.setPageIndex(cursor.getInt(offset + 22));
        entity.setBadge(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setFriendCount(cursor.getInt(offset + 24));
        // ROLES text goes back through the converter, e.g. ["x"] becomes a one-element tags list.
        entity.setTags(cursor.isNull(offset + 25) ? null : rolesConverter.convertToEntityProperty(cursor.getString(offset + 25)));
    }

    @Override
    protected final Long updateKeyAfterInsert(UserAccount entity, long rowId) {
        // SQLite's row id equals the INTEGER PRIMARY KEY value, so after inserting an entity whose
        // groupId was null and getting row id 7, groupId becomes 7.
        entity.setGroupId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserAccount entity) {
        // A null entity gives a null key instead of an exception.
        if (entity != null) {
            return entity.getGroupId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserAccount entity) {
        // Unlike getKey, this reads from the entity directly, so the entity must not be null.
        return entity.getGroupId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run updates on stored UserAccount rows.
        return true;
    }

}
