/*
 * Maps ChatMessage objects to rows of the CHAT_LIST_TABLE SQLite table for greenDAO. The 34
 * columns are declared once in Properties and repeated in the same order by the CREATE statement,
 * both bind methods and both readers. On writes, bindValues fills statement parameter n with the
 * entity value for column ordinal n-1; on reads, readEntity takes column ordinal k from cursor
 * position offset + k. Column names and the entity fields they carry differ (CHATMODE carries
 * msgType, ID carries phone), so the mapping holds only by position, and adding, removing or
 * reordering a column means editing every one of these places together. The primary key is the
 * TEXT ID column, whose value always comes from the entity's phone field.
 */
package com.oblaria.db.table;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.chat.db.ChatDaoSession;
import app.chat.db.ChatMessage;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CHAT_LIST_TABLE".
*/
public class ChatListTableDao extends AbstractDao<ChatMessage, String> {

    /**
     * Table name for this DAO; createTable and dropTable spell it out again as a quoted literal
     * instead of reading this constant, so a rename has to touch all three.
     */
    public static final String TABLENAME = "CHAT_LIST_TABLE";

    /**
     * Properties of entity ChatMessage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes ordinal, Java type, property name, primary-key flag and column name;
         * the ordinal is the column's position, so this one is statement parameter 1 in bindValues
         * and cursor position offset + 0 in readEntity.
         */
        public final static Property Chatmode = new Property(0, int.class, "chatmode", false, "CHATMODE");
        public final static Property Linkflag = new Property(1, int.class, "linkflag", false, "LINKFLAG");
        public final static Property Readflag = new Property(2, int.class, "readflag", false, "READFLAG");
        public final static Property Uid = new Property(3, int.class, "uid", false, "UID");
        public final static Property Sysflag = new Property(4, int.class, "sysflag", false, "SYSFLAG");
        public final static Property Linkid = new Property(5, String.class, "linkid", false, "LINKID");
        public final static Property Msgresume = new Property(6, String.class, "msgresume", false, "MSGRESUME");
        public final static Property Topflag = new Property(7, int.class, "topflag", false, "TOPFLAG");
        public final static Property Toptime = new Property(8, String.class, "toptime", false, "TOPTIME");
        public final static Property Fromnick = new Property(9, String.class, "fromnick", false, "FROMNICK");
        public final static Property Notreadcount = new Property(10, int.class, "notreadcount", false, "NOTREADCOUNT");
        /**
         * The only property flagged as primary key; it is TEXT, and every key method of this DAO
         * fills or reads it through the entity's phone value, at statement parameter 12 and cursor
         * position offset + 11.
         */
        public final static Property Id = new Property(11, String.class, "id", true, "ID");
        public final static Property Atreadflag = new Property(12, int.class, "atreadflag", false, "ATREADFLAG");
        public final static Property Viewflag = new Property(13, int.class, "viewflag", false, "VIEWFLAG");
        public final static Property Avatar = new Property(14, String.class, "avatar", false, "AVATAR");
        public final static Property Bizid = new Property(15, String.class, "bizid", false, "BIZID");
        public final static Property Name = new Property(16, String.class, "name", false, "NAME");
        public final static Property Toreadflag = new Property(17, int.class, "toreadflag", false, "TOREADFLAG");
        public final static Property Atnotreadcount = new Property(18, int.class, "atnotreadcount", false, "ATNOTREADCOUNT");
        public final static Property Lastmsgid = new Property(19, String.class, "lastmsgid", false, "LASTMSGID");
        public final static Property Lastmsguid = new Property(20, int.class, "lastmsguid", false, "LASTMSGUID");
        public final static Property Sendtime = new Property(21, String.class, "sendtime", false, "SENDTIME");
        public final static Property Sysmsgkey = new Property(22, String.class, "sysmsgkey", false, "SYSMSGKEY");
        public final static Property Opernick = new Property(23, String.class, "opernick", false, "OPERNICK");
        public final static Property Tonicks = new Property(24, String.class, "tonicks", false, "TONICKS");
        public final static Property Chatuptime = new Property(25, String.class, "chatuptime", false, "CHATUPTIME");
        public final static Property Joinnum = new Property(26, int.class, "joinnum", false, "JOINNUM");
        public final static Property Fidkey = new Property(27, String.class, "fidkey", false, "FIDKEY");
        public final static Property Bizrole = new Property(28, int.class, "bizrole", false, "BIZROLE");
        /**
         * Declared long rather than int, matching the getLong reads at offset + 29 and offset + 30
         * that feed the createTime and updateTime setters.
         */
        public final static Property Notreadstartmsgid = new Property(29, long.class, "notreadstartmsgid", false, "NOTREADSTARTMSGID");
        public final static Property Atnotreadstartmsgid = new Property(30, long.class, "atnotreadstartmsgid", false, "ATNOTREADSTARTMSGID");
        public final static Property Msgfreeflag = new Property(31, int.class, "msgfreeflag", false, "MSGFREEFLAG");
        public final static Property Draft = new Property(32, String.class, "draft", false, "DRAFT");
        public final static Property Drafttime = new Property(33, String.class, "drafttime", false, "DRAFTTIME");
    }


    /**
     * Hands the config, which carries the table's columns and statements, and the owning session
     * to the greenDAO base class; no state of its own is kept here.
     */
    public ChatListTableDao(DaoConfig config, ChatDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "CHAT_LIST_TABLE"
        // (...), so running it against an existing table does nothing; with false an existing
        // table makes execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are listed in ordinal order 0 to 33; integer columns are NOT NULL because
        // bindValues always binds them from primitive getters, while TEXT columns accept NULL
        // because null strings are left unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"CHAT_LIST_TABLE\" (" +
                "\"CHATMODE\" INTEGER NOT NULL ," + // 0: msgType
                "\"LINKFLAG\" INTEGER NOT NULL ," + // 1: sessionType
                "\"READFLAG\" INTEGER NOT NULL ," + // 2: sendStatus
                "\"UID\" INTEGER NOT NULL ," + // 3: readStatus
                "\"SYSFLAG\" INTEGER NOT NULL ," + // 4: direction
                "\"LINKID\" TEXT," + // 5: content
                "\"MSGRESUME\" TEXT," + // 6: extra
                "\"TOPFLAG\" INTEGER NOT NULL ," + // 7: unreadCount
                "\"TOPTIME\" TEXT," + // 8: nickname
                "\"FROMNICK\" TEXT," + // 9: avatarUrl
                "\"NOTREADCOUNT\" INTEGER NOT NULL ," + // 10: gender
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 11: phone
                "\"ATREADFLAG\" INTEGER NOT NULL ," + // 12: level
                "\"VIEWFLAG\" INTEGER NOT NULL ," + // 13: age
                "\"AVATAR\" TEXT," + // 14: city
                "\"BIZID\" TEXT," + // 15: province
                "\"NAME\" TEXT," + // 16: country
                "\"TOREADFLAG\" INTEGER NOT NULL ," + // 17: flag
                "\"ATNOTREADCOUNT\" INTEGER NOT NULL ," + // 18: version
                "\"LASTMSGID\" TEXT," + // 19: signature
                "\"LASTMSGUID\" INTEGER NOT NULL ," + // 20: status
                "\"SENDTIME\" TEXT," + // 21: groupName
                "\"SYSMSGKEY\" TEXT," + // 22: tag
                "\"OPERNICK\" TEXT," + // 23: remark
                "\"TONICKS\" TEXT," + // 24: address
                "\"CHATUPTIME\" TEXT," + // 25: email
                "\"JOINNUM\" INTEGER NOT NULL ," + // 26: priority
                "\"FIDKEY\" TEXT," + // 27: reason
                "\"BIZROLE\" INTEGER NOT NULL ," + // 28: state
                "\"NOTREADSTARTMSGID\" INTEGER NOT NULL ," + // 29: createTime
                "\"ATNOTREADSTARTMSGID\" INTEGER NOT NULL ," + // 30: updateTime
                "\"MSGFREEFLAG\" INTEGER NOT NULL ," + // 31: sortOrder
                "\"DRAFT\" TEXT," + // 32: path
                "\"DRAFTTIME\" TEXT);"); // 33: url
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Example: dropTable(db, true) runs DROP TABLE IF EXISTS "CHAT_LIST_TABLE", which succeeds
        // even when the table is absent; with false a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAT_LIST_TABLE\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, ChatMessage entity) {
        // Clearing first resets every parameter to NULL, so a null string that the checks below
        // skip is written as NULL instead of keeping a value left over from the previous entity
        // bound to this reused statement.
        stmt.clearBindings();
 
        // Parameter numbers are 1-based, one above the column ordinal: msgType goes to parameter
        // 1, which is column CHATMODE at ordinal 0.
        stmt.bindLong(1, entity.getMsgType());
        stmt.bindLong(2, entity.getSessionType());
        stmt.bindLong(3, entity.getSendStatus());
        stmt.bindLong(4, entity.getReadStatus());
        stmt.bindLong(5, entity.getDirection());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(6, content);
        }
 
        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(7, extra);
        }
        // Primitive getters are bound unconditionally, so integer columns never take the NULL path
        // and always satisfy their NOT NULL constraint.
        stmt.bindLong(8, entity.getUnreadCount());
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(9, nickname);
        }
 
        String avatarUrl = entity.getAvatarUrl();
        if (avatarUrl != null) {
            stmt.bindString(10, avatarUrl);
        }
        stmt.bindLong(11, entity.getGender());
 
        String phone = entity.getPhone();
        if (phone != null) {
            // phone is bound to parameter 12, the ID primary key column; if phone is null the
            // parameter stays NULL and the NOT NULL constraint on ID makes the write fail.
            stmt.bindString(12, phone);
        }
        stmt.bindLong(13, entity.getLevel());
        stmt.bindLong(14, entity.getAge());
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(15, city);
        }
 
        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(16, province);
        }
 
        String country = entity.getCountry();
        if (country != null) {
            stmt.bindString(17, country);
        }
        stmt.bindLong(18, entity.getFlag());
        stmt.bindLong(19, entity.getVersion());
 
        String signature = entity.getSignature();
        if (signature != null) {
            stmt.bindString(20, signature);
        }
        stmt.bindLong(21, entity.getStatus());
 
        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(22, groupName);
        }
 
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(23, tag);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(24, remark);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(25, address);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(26, email);
        }
        stmt.bindLong(27, entity.getPriority());
 
        String reason = entity.getReason();
        if (reason != null) {
            stmt.bindString(28, reason);
        }
        stmt.bindLong(29, entity.getState());
        // createTime and updateTime are longs bound to parameters 30 and 31, the INTEGER columns
        // NOTREADSTARTMSGID and ATNOTREADSTARTMSGID.
        stmt.bindLong(30, entity.getCreateTime());
        stmt.bindLong(31, entity.getUpdateTime());
        stmt.bindLong(32, entity.getSortOrder());
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(33, path);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            // Parameter 34 is the last one, matching the 34 columns; a new column needs a new
            // parameter here and in the SQLiteStatement overload.
            stmt.bindString(34, url);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload but for a raw Android statement; greenDAO may
     * call either, so the two bodies must stay identical in parameter order and null handling.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, ChatMessage entity) {
        stmt.clearBindings();
 
        stmt.bindLong(1, entity.getMsgType());
        stmt.bindLong(2, entity.getSessionType());
        stmt.bindLong(3, entity.getSendStatus());
        stmt.bindLong(4, entity.getReadStatus());
        stmt.bindLong(5, entity.getDirection());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(6, content);
        }
 
        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(7, extra);
        }
        stmt.bindLong(8, entity.getUnreadCount());
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(9, nickname);
        }
 
        String avatarUrl = entity.getAvatarUrl();
        if (avatarUrl != null) {
            stmt.bindString(10, avatarUrl);
        }
        stmt.bindLong(11, entity.getGender());
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(12, phone);
        }
        stmt.bindLong(13, entity.getLevel());
        stmt.bindLong(14, entity.getAge());
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(15, city);
        }
 
        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(16, province);
        }
 
        String country = entity.getCountry();
        if (country != null) {
            stmt.bindString(17, country);
        }
        stmt.bindLong(18, entity.getFlag());
        stmt.bindLong(19, entity.getVersion());
 
        String signature = entity.getSignature();
        if (signature != null) {
            stmt.bindString(20, signature);
        }
        stmt.bindLong(21, entity.getStatus());
 
        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(22, groupName);
        }
 
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(23, tag);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(24, remark);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(25, address);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(26, email);
        }
        stmt.bindLong(27, entity.getPriority());
 
        String reason = entity.getReason();
        if (reason != null) {
            stmt.bindString(28, reason);
        }
        stmt.bindLong(29, entity.getState());
        stmt.bindLong(30, entity.getCreateTime());
        stmt.bindLong(31, entity.getUpdateTime());
        stmt.bindLong(32, entity.getSortOrder());
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(33, path);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(34, url);
        }
    }

    @Override
    public String getKey(ChatMessage entity) {
        // Returns the value stored in the ID column; a null entity yields null instead of
        // throwing, and an entity whose phone is null also yields null.
        if(entity != null) {
            return entity.getPhone();
        } else {
            return null;
        }
    }

    @Override
    public ChatMessage readEntity(Cursor cursor, int offset) {
        // Builds a new entity using the constructor's argument order, which is the column order;
        // string columns check isNull first so SQL NULL becomes Java null, while integer columns
        // are read directly because their NOT NULL constraint guarantees a value.
        ChatMessage entity = new ChatMessage(
            cursor.getInt(offset + 0), // msgType
            cursor.getInt(offset + 1), // sessionType
            cursor.getInt(offset + 2), // sendStatus
            cursor.getInt(offset + 3), // readStatus
            cursor.getInt(offset + 4), // direction
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // content
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // extra
            cursor.getInt(offset + 7), // unreadCount
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // nickname
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // avatarUrl
            cursor.getInt(offset + 10), // gender
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // phone
            cursor.getInt(offset + 12), // level
            cursor.getInt(offset + 13), // age
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // city
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // province
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // country
            cursor.getInt(offset + 17), // flag
            cursor.getInt(offset + 18), // version
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // signature
            cursor.getInt(offset + 20), // status
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // groupName
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // tag
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // remark
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // address
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // email
            cursor.getInt(offset + 26), // priority
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // reason
            cursor.getInt(offset + 28), // state
            cursor.getLong(offset + 29), // createTime
            cursor.getLong(offset + 30), // updateTime
            cursor.getInt(offset + 31), // sortOrder
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // path
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33) // url
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ChatMessage entity, int offset) {
        // Overwrites every field of an existing instance in place instead of allocating one,
        // reading the same positions as the constructor-based readEntity, so the two readers must
        // change together.
        entity.setMsgType(cursor.getInt(offset + 0));
        entity.setSessionType(cursor.getInt(offset + 1));
        entity.setSendStatus(cursor.getInt(offset + 2));
        entity.setReadStatus(cursor.getInt(offset + 3));
        entity.setDirection(cursor.getInt(offset + 4));
        entity.setContent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setExtra(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUnreadCount(cursor.getInt(offset + 7));
        entity.setNickname(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAvatarUrl(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setGender(cursor.getInt(offset + 10));
        // Position offset + 11 is the ID column, so the key lands in phone, the same field that
        // getKey and hasKey read.
        entity.setPhone(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setLevel(cursor.getInt(offset + 12));
        entity.setAge(cursor.getInt(offset + 13));
        entity.setCity(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setProvince(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setCountry(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setFlag(cursor.getInt(offset + 17));
        entity.setVersion(cursor.getInt(offset + 18));
        entity.setSignature(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setStatus(cursor.getInt(offset + 20));
        entity.setGroupName(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setTag(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setRemark(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setAddress(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setEmail(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setPriority(cursor.getInt(offset + 26));
        entity.setReason(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setState(cursor.getInt(offset + 28));
        // getLong keeps the full 64-bit value for these two columns; every other integer column is
        // read with getInt.
        entity.setCreateTime(cursor.getLong(offset + 29));
        entity.setUpdateTime(cursor.getLong(offset + 30));
        entity.setSortOrder(cursor.getInt(offset + 31));
        entity.setPath(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setUrl(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
     }
    
    @Override
    public final String updateKeyAfterInsert(ChatMessage entity, long rowId) {
        // rowId is ignored because the key is the TEXT ID column rather than SQLite's integer
        // rowid; the key was already in phone when the row was bound.
        return entity.getPhone();
    }
    
    @Override
    public boolean hasKey(ChatMessage entity) {
        // Only a null phone counts as a missing key; any non-null string, including an empty one,
        // counts as having one.
        return entity.getPhone() != null;
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset + 11 is the ID column in Properties order, so this returns the same key that
        // readEntity puts in phone, without building the entity.
        return cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11);
    }
    
    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets the base class treat rows of this table as updatable.
        return true;
    }
    
}
