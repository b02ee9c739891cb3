/*
 * Holds one chat conversation row as a plain mutable record. Every field is public, and each
 * getter or setter only reads or writes its own field, with no checks and no derived values. An
 * object comes either from the no-argument constructor, which keeps the field defaults, or from
 * the 28-argument constructor, which overwrites every field. ChatDaoSession registers this class
 * as the entity type for chatMsgDao, so generic session calls given a ChatConversation go to that
 * DAO.
 */
package app.chat.db;

public class ChatConversation {
    public String alias;

    /**
     * This is a primitive byte, so it starts at 0 and can never be null, unlike the boxed
     * muteFlag.
     */
    public byte mark;
    public String subtitle;
    public String hash;
    public int retryCount;
    /**
     * The default of 1 survives only on objects built with the no-argument constructor. The full
     * constructor assigns whatever it is given, including null, and unboxing a null here into a
     * byte throws NullPointerException.
     */
    public Byte muteFlag = (byte) 1;
    public int order;
    /**
     * Boxed, so it stays null on an object built empty until setRowId is called.
     */
    public Long rowId;
    public Long deleteTime;
    public int pinLevel;
    public int chatType;
    public int count;
    /**
     * Field initializers run before any constructor body, so the full constructor replaces this
     * null and the one on firstTime with its arguments.
     */
    public Long lastTime = null;
    public int typeFlag;
    public Long firstTime = null;
    public String nameTag;
    public int showType;
    /**
     * Independent of muteFlag. Setting either one leaves the other unchanged, so code that reads
     * both must update both itself.
     */
    public boolean muted = false;
    public int limit;
    public int mentionCount;
    public String summary;
    public int offset;
    public int unread;
    public String lastMessage;
    public int lastType;
    public String token;
    public String icon;
    public String title;


    /**
     * Parameter order differs from field declaration order. Many neighbouring parameters share a
     * type, so a swap still compiles: lastTime and firstTime are both Long, and offset and limit
     * are both int. Callers must match positions exactly. Nothing is range-checked, so negative
     * counts and null strings are stored as given.
     */
    public ChatConversation(Long rowId, int chatType, String title, String subtitle, String summary, int count, Byte muteFlag, int pinLevel,
                            Long lastTime, Long firstTime, String lastMessage, int lastType,
                            byte mark, Long deleteTime, int mentionCount, boolean muted, int order, int retryCount,
                            int showType, int typeFlag, int offset, int limit, String token,
                            String hash, int unread, String icon, String nameTag, String alias) {
        this.rowId = rowId;
        this.chatType = chatType;
        this.title = title;
        this.subtitle = subtitle;
        this.summary = summary;
        this.count = count;
        this.muteFlag = muteFlag;
        this.pinLevel = pinLevel;
        this.lastTime = lastTime;
        this.firstTime = firstTime;
        this.lastMessage = lastMessage;

        this.lastType = lastType;
        this.mark = mark;
        this.deleteTime = deleteTime;
        this.mentionCount = mentionCount;
        this.muted = muted;
        this.order = order;
        this.retryCount = retryCount;
        this.showType = showType;
        this.typeFlag = typeFlag;
        this.offset = offset;
        this.limit = limit;
        this.token = token;
        this.hash = hash;
        this.unread = unread;
        this.icon = icon;
        this.nameTag = nameTag;
        this.alias = alias;

    }

    public int getUnread() {
        return unread;
    }

    public String getIcon() {
        return icon;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setMuteFlag(Byte muteFlag) {
        this.muteFlag = muteFlag;
    }

    public void setPinLevel(int pinLevel) {
        this.pinLevel = pinLevel;
    }

    public void setLastTime(Long lastTime) {
        this.lastTime = lastTime;
    }

    public void setRowId(Long rowId) {
        this.rowId = rowId;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public void setFirstTime(Long firstTime) {
        this.firstTime = firstTime;
    }

    public void setMentionCount(int mentionCount) {
        this.mentionCount = mentionCount;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public void setTypeFlag(int typeFlag) {
        this.typeFlag = typeFlag;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setLastType(int lastType) {
        this.lastType = lastType;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setMark(byte mark) {
        this.mark = mark;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setDeleteTime(Long deleteTime) {
        this.deleteTime = deleteTime;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public int getChatType() {
        return chatType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public String getTitle() {
        return title;
    }

    public void setNameTag(String nameTag) {
        this.nameTag = nameTag;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }

    public String getSummary() {
        return summary;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getCount() {
        return count;
    }

    /**
     * Returns the boxed value, which is null after the full constructor is passed null or after
     * setMuteFlag(null). Check for null before unboxing or comparing with ==.
     */
    public Byte getMuteFlag() {
        return muteFlag;
    }

    public int getPinLevel() {
        return pinLevel;
    }

    public Long getLastTime() {
        return lastTime;
    }

    public Long getRowId() {
        return rowId;
    }

    public boolean isMuted() {
        return muted;
    }

    public Long getFirstTime() {
        return firstTime;
    }

    public int getMentionCount() {
        return mentionCount;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public int getTypeFlag() {
        return typeFlag;
    }

    public int getOrder() {
        return order;
    }

    public int getLastType() {
        return lastType;
    }

    public String getAlias() {
        return alias;
    }

    public byte getMark() {
        return mark;
    }

    public int getOffset() {
        return offset;
    }

    public int getLimit() {
        return limit;
    }

    public String getToken() {
        return token;
    }

    public Long getDeleteTime() {
        return deleteTime;
    }

    public String getHash() {
        return hash;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public int getShowType() {
        return showType;
    }

    public String getNameTag() {
        return nameTag;
    }

    /**
     * Leaves every int at 0, mark at 0 and muted false, with strings, rowId, deleteTime and both
     * times null; muteFlag alone starts at 1. For example, new ChatConversation().getMuteFlag()
     * gives 1 while isMuted() gives false.
     */
    public ChatConversation() {
    }
}
