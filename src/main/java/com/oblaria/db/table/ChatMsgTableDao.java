/*
 * Maps ChatConversation entities to rows of the SQLite table CHAT_MSG_TABLE for greenDAO.
 * createTable and dropTable manage the schema. The two bindValues overloads copy an entity's 28
 * values into a prepared statement by position, and the two readEntity overloads copy a cursor row
 * into a new or an existing entity. All of them rely on one fixed column order, from index 0 (_id)
 * to index 27 (REPLY_MSG), which Properties also records; bind positions are that index plus one,
 * while cursor reads add the index to the caller's offset. After an insert, greenDAO hands
 * SQLite's generated row id to updateKeyAfterInsert, which stores it as the entity's key.
 */
package com.oblaria.db.table;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.chat.db.ChatConversation;
import app.chat.db.ChatDaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Keys are Long row ids taken from getRowId; entity values are exchanged with the database only by
 * column position, never by name.
 */
public class ChatMsgTableDao extends AbstractDao<ChatConversation, Long> {

    /**
     * The SQL in createTable and dropTable spells the table name out literally, so renaming the
     * table means changing this constant and both SQL strings.
     */
    public static final String TABLENAME = "CHAT_MSG_TABLE";

    /**
     * Both arguments are passed straight to AbstractDao, which takes the database and column
     * metadata from the DaoConfig.
     */
    public ChatMsgTableDao(DaoConfig config, ChatDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this against an existing table does nothing instead of
        // raising an SQLite error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here fixes the indexes used by bindValues, readEntity and Properties. _id
        // is AUTOINCREMENT, so SQLite hands out increasing ids and does not reuse those of deleted
        // rows. MID is UNIQUE, so a second row with the same non-null MID violates the constraint,
        // while NULL MIDs may repeat. NOT NULL columns line up with the primitive types in
        // Properties.
        db.execSQL("CREATE TABLE " + constraint + "\"CHAT_MSG_TABLE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE ," + // 0: id
                "\"ACTFLAG\" INTEGER NOT NULL ," + // 1: actflag
                "\"AVATAR\" TEXT," + // 2: avatar
                "\"C\" TEXT," + // 3: c
                "\"CHATLINKID\" TEXT," + // 4: chatlinkid
                "\"CT\" INTEGER NOT NULL ," + // 5: ct
                "\"D\" INTEGER," + // 6: d
                "\"F\" INTEGER NOT NULL ," + // 7: f
                "\"G\" INTEGER," + // 8: g
                "\"MID\" INTEGER UNIQUE ," + // 9: mid
                "\"NICK\" TEXT," + // 10: nick
                "\"REDFLAG\" INTEGER NOT NULL ," + // 11: redflag
                "\"SENDBYSYS\" INTEGER NOT NULL ," + // 12: sendbysys
                "\"T\" INTEGER," + // 13: t
                "\"MSGTYPE\" INTEGER NOT NULL ," + // 14: msgtype
                "\"IS_LOCAL_UN_SENDED\" INTEGER NOT NULL ," + // 15: isLocalUnSended
                "\"READFLAG\" INTEGER NOT NULL ," + // 16: readflag
                "\"TOUID\" INTEGER NOT NULL ," + // 17: touid
                "\"UID\" INTEGER NOT NULL ," + // 18: uid
                "\"P\" INTEGER NOT NULL ," + // 19: p
                "\"SIGLEFLAG\" INTEGER NOT NULL ," + // 20: sigleflag
                "\"SIGLEUID\" INTEGER NOT NULL ," + // 21: sigleuid
                "\"SYSMSGKEY\" TEXT," + // 22: sysmsgkey
                "\"TONICKS\" TEXT," + // 23: tonicks
                "\"WHEREFLAG\" INTEGER NOT NULL ," + // 24: whereflag
                "\"WHEREUID\" TEXT," + // 25: whereuid
                "\"UUID\" TEXT," + // 26: uuid
                "\"REPLY_MSG\" TEXT);"); // 27: replyMsg
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist fails with an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAT_MSG_TABLE\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, ChatConversation entity) {
        // Statements are reused, and a null field below is simply left unbound; without this clear
        // it would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        // A null row id leaves position 1 as NULL, and on insert SQLite then generates the _id
        // itself.
        Long id = entity.getRowId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bind positions are the column index plus one, so position 2 is ACTFLAG at column index
        // 1.
        stmt.bindLong(2, entity.getChatType());
 
        String avatar = entity.getTitle();
        if (avatar != null) {
            stmt.bindString(3, avatar);
        }
 
        String content = entity.getSubtitle();
        if (content != null) {
            stmt.bindString(4, content);
        }
 
        String chatlinkid = entity.getSummary();
        if (chatlinkid != null) {
            stmt.bindString(5, chatlinkid);
        }
        stmt.bindLong(6, entity.getCount());
 
        // The Byte is widened to a long, so a value of -1 is stored as -1 and read back through
        // (byte) getShort unchanged.
        Byte direction = entity.getMuteFlag();
        if (direction != null) {
            stmt.bindLong(7, direction);
        }
        stmt.bindLong(8, entity.getPinLevel());
 
        Long groupId = entity.getLastTime();
        if (groupId != null) {
            stmt.bindLong(9, groupId);
        }
 
        Long mid = entity.getFirstTime();
        if (mid != null) {
            stmt.bindLong(10, mid);
        }
 
        String nick = entity.getLastMessage();
        if (nick != null) {
            stmt.bindString(11, nick);
        }
        stmt.bindLong(12, entity.getLastType());
        stmt.bindLong(13, entity.getMark());
 
        Long time = entity.getDeleteTime();
        if (time != null) {
            stmt.bindLong(14, time);
        }
        stmt.bindLong(15, entity.getMentionCount());
        // Booleans are stored as 1 or 0, which the getShort(...) != 0 test in readEntity turns
        // back into a boolean.
        stmt.bindLong(16, entity.isMuted() ? 1L: 0L);
        stmt.bindLong(17, entity.getOrder());
        stmt.bindLong(18, entity.getRetryCount());
        stmt.bindLong(19, entity.getShowType());
        stmt.bindLong(20, entity.getTypeFlag());
        stmt.bindLong(21, entity.getOffset());
        stmt.bindLong(22, entity.getLimit());
 
        String sysmsgkey = entity.getToken();
        if (sysmsgkey != null) {
            stmt.bindString(23, sysmsgkey);
        }
 
        String tonicks = entity.getHash();
        if (tonicks != null) {
            stmt.bindString(24, tonicks);
        }
        stmt.bindLong(25, entity.getUnread());
 
        String whereuid = entity.getIcon();
        if (whereuid != null) {
            stmt.bindString(26, whereuid);
        }
 
        String uuid = entity.getNameTag();
        if (uuid != null) {
            stmt.bindString(27, uuid);
        }
 
        // Position 28 is the last column, REPLY_MSG at index 27; adding a column means extending
        // this sequence, the other overload, both readers and Properties.
        String replyMsg = entity.getAlias();
        if (replyMsg != null) {
            stmt.bindString(28, replyMsg);
        }
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(DatabaseStatement stmt, ChatConversation entity) {
        // Same positional binding as the SQLiteStatement overload, but through greenDAO's
        // DatabaseStatement wrapper; any change to the columns has to be made in both methods.
        stmt.clearBindings();
 
        Long id = entity.getRowId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getChatType());
 
        String avatar = entity.getTitle();
        if (avatar != null) {
            stmt.bindString(3, avatar);
        }
 
        String content = entity.getSubtitle();
        if (content != null) {
            stmt.bindString(4, content);
        }
 
        String chatlinkid = entity.getSummary();
        if (chatlinkid != null) {
            stmt.bindString(5, chatlinkid);
        }
        stmt.bindLong(6, entity.getCount());
 
        Byte direction = entity.getMuteFlag();
        if (direction != null) {
            stmt.bindLong(7, direction);
        }
        stmt.bindLong(8, entity.getPinLevel());
 
        Long groupId = entity.getLastTime();
        if (groupId != null) {
            stmt.bindLong(9, groupId);
        }
 
        Long mid = entity.getFirstTime();
        if (mid != null) {
            stmt.bindLong(10, mid);
        }
 
        String nick = entity.getLastMessage();
        if (nick != null) {
            stmt.bindString(11, nick);
        }
        stmt.bindLong(12, entity.getLastType());
        stmt.bindLong(13, entity.getMark());
 
        Long time = entity.getDeleteTime();
        if (time != null) {
            stmt.bindLong(14, time);
        }
        stmt.bindLong(15, entity.getMentionCount());
        stmt.bindLong(16, entity.isMuted() ? 1L: 0L);
        stmt.bindLong(17, entity.getOrder());
        stmt.bindLong(18, entity.getRetryCount());
        stmt.bindLong(19, entity.getShowType());
        stmt.bindLong(20, entity.getTypeFlag());
        stmt.bindLong(21, entity.getOffset());
        stmt.bindLong(22, entity.getLimit());
 
        String sysmsgkey = entity.getToken();
        if (sysmsgkey != null) {
            stmt.bindString(23, sysmsgkey);
        }
 
        String tonicks = entity.getHash();
        if (tonicks != null) {
            stmt.bindString(24, tonicks);
        }
        stmt.bindLong(25, entity.getUnread());
 
        String whereuid = entity.getIcon();
        if (whereuid != null) {
            stmt.bindString(26, whereuid);
        }
 
        String uuid = entity.getNameTag();
        if (uuid != null) {
            stmt.bindString(27, uuid);
        }
 
        String replyMsg = entity.getAlias();
        if (replyMsg != null) {
            stmt.bindString(28, replyMsg);
        }
    }

    /**
     * Returns a constant true, so greenDAO treats entities of this DAO as updateable.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ChatConversation entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getRowId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public ChatConversation readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the row starting at offset, passing arguments in column order,
        // so offset + 12 is SENDBYSYS. Nullable columns are checked with isNull first, because
        // reading a NULL through getLong or getInt can give 0 instead of null.
        ChatConversation entity = new ChatConversation(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // actflag
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // avatar
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // c
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // chatlinkid
            cursor.getInt(offset + 5), // ct
            cursor.isNull(offset + 6) ? null : (byte)cursor.getShort(offset + 6), // d
            cursor.getInt(offset + 7), // f
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // g
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // mid
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // nick
            cursor.getInt(offset + 11), // redflag
            (byte) cursor.getShort(offset + 12), // sendbysys
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // t
            cursor.getInt(offset + 14), // msgtype
            cursor.getShort(offset + 15) != 0, // isLocalUnSended
            cursor.getInt(offset + 16), // readflag
            cursor.getInt(offset + 17), // touid
            cursor.getInt(offset + 18), // uid
            cursor.getInt(offset + 19), // p
            cursor.getInt(offset + 20), // sigleflag
            cursor.getInt(offset + 21), // sigleuid
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // sysmsgkey
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // tonicks
            cursor.getInt(offset + 24), // whereflag
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // whereuid
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // uuid
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27) // replyMsg
        );
        // Columns 6 and 12 are read as shorts and narrowed to byte, so only the low 8 bits
        // survive: a stored 300 comes back as 44. Column 15 becomes true for any non-zero value.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ChatConversation entity, int offset) {
        // Refreshes an existing entity in place from the row at offset, using the same column
        // order and null handling as the constructor path above.
        entity.setRowId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setChatType(cursor.getInt(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSubtitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSummary(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCount(cursor.getInt(offset + 5));
        // The (byte) cast keeps only the low 8 bits, the same as in the constructor path.
        entity.setMuteFlag(cursor.isNull(offset + 6) ? null : (byte)cursor.getShort(offset + 6));
        entity.setPinLevel(cursor.getInt(offset + 7));
        entity.setLastTime(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setFirstTime(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setLastMessage(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setLastType(cursor.getInt(offset + 11));
        // SENDBYSYS is NOT NULL, so there is no isNull check; the value is still narrowed to a
        // byte.
        entity.setMark((byte)cursor.getShort(offset + 12));
        entity.setDeleteTime(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setMentionCount(cursor.getInt(offset + 14));
        // Any non-zero stored value becomes true, so a stored 2 reads back as true and is written
        // again as 1.
        entity.setMuted(cursor.getShort(offset + 15) != 0);
        entity.setOrder(cursor.getInt(offset + 16));
        entity.setRetryCount(cursor.getInt(offset + 17));
        entity.setShowType(cursor.getInt(offset + 18));
        entity.setTypeFlag(cursor.getInt(offset + 19));
        entity.setOffset(cursor.getInt(offset + 20));
        entity.setLimit(cursor.getInt(offset + 21));
        entity.setToken(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setHash(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setUnread(cursor.getInt(offset + 24));
        entity.setIcon(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setNameTag(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setAlias(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
     }
    
    @Override
    public boolean hasKey(ChatConversation entity) {
        // True only once a row id is set. A new entity without one gets its id from SQLite on
        // insert, through updateKeyAfterInsert.
        return entity.getRowId() != null;
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads just the _id column at offset and returns null when it is NULL, without building
        // an entity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(ChatConversation entity, long rowId) {
        // Writes SQLite's generated row id back into the entity, so later getKey and hasKey calls
        // see it; the same value is returned as the key.
        entity.setRowId(rowId);
        return rowId;
    }

    /**
     * Properties of entity ChatConversation.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property holds the column's ordinal, its Java type, a property name, a primary-key
         * flag and the column name. The ordinals must match the positions used above, and only Id
         * is flagged as the key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Actflag = new Property(1, int.class, "actflag", false, "ACTFLAG");
        public final static Property Avatar = new Property(2, String.class, "avatar", false, "AVATAR");
        public final static Property C = new Property(3, String.class, "c", false, "C");
        public final static Property Chatlinkid = new Property(4, String.class, "chatlinkid", false, "CHATLINKID");
        public final static Property Ct = new Property(5, int.class, "ct", false, "CT");
        /**
         * Byte.class matches the nullable D column, read through isNull and a byte cast.
         */
        public final static Property D = new Property(6, Byte.class, "d", false, "D");
        public final static Property F = new Property(7, int.class, "f", false, "F");
        public final static Property G = new Property(8, Long.class, "g", false, "G");
        public final static Property Mid = new Property(9, Long.class, "mid", false, "MID");
        public final static Property Nick = new Property(10, String.class, "nick", false, "NICK");
        public final static Property Redflag = new Property(11, int.class, "redflag", false, "REDFLAG");
        /**
         * byte.class with a NOT NULL column, so a row never holds NULL here.
         */
        public final static Property Sendbysys = new Property(12, byte.class, "sendbysys", false, "SENDBYSYS");
        public final static Property T = new Property(13, Long.class, "t", false, "T");
        public final static Property Msgtype = new Property(14, int.class, "msgtype", false, "MSGTYPE");
        /**
         * Stored as INTEGER 1 or 0 and read back as a boolean by comparing with zero.
         */
        public final static Property IsLocalUnSended = new Property(15, boolean.class, "isLocalUnSended", false, "IS_LOCAL_UN_SENDED");
        public final static Property Readflag = new Property(16, int.class, "readflag", false, "READFLAG");
        public final static Property Touid = new Property(17, int.class, "touid", false, "TOUID");
        public final static Property Uid = new Property(18, int.class, "uid", false, "UID");
        public final static Property P = new Property(19, int.class, "p", false, "P");
        public final static Property Sigleflag = new Property(20, int.class, "sigleflag", false, "SIGLEFLAG");
        public final static Property Sigleuid = new Property(21, int.class, "sigleuid", false, "SIGLEUID");
        public final static Property Sysmsgkey = new Property(22, String.class, "sysmsgkey", false, "SYSMSGKEY");
        public final static Property Tonicks = new Property(23, String.class, "tonicks", false, "TONICKS");
        public final static Property Whereflag = new Property(24, int.class, "whereflag", false, "WHEREFLAG");
        public final static Property Whereuid = new Property(25, String.class, "whereuid", false, "WHEREUID");
        public final static Property Uuid = new Property(26, String.class, "uuid", false, "UUID");
        /**
         * The last ordinal, 27, must stay one less than the number of columns created in
         * createTable.
         */
        public final static Property ReplyMsg = new Property(27, String.class, "replyMsg", false, "REPLY_MSG");
    };

}
