/*
 * Holds one chat message record as a plain mutable object. Every field is public, and each getter
 * and setter only reads or writes a single field, with nothing validated or computed. An object is
 * built either empty by the no-argument constructor or in one step by the 34-argument constructor,
 * which copies each argument straight into its field. ChatDaoSession registers this class as the
 * entity type handled by chatListDao.
 */
package app.chat.db;

/**
 * With no equals or hashCode override, two messages holding identical values are still unequal
 * under Object's identity rules. This matters when messages are kept in sets or looked up in
 * lists.
 */
public class ChatMessage {
    public String groupName;
    public String signature;
    public String path;
    public String url;
    public int sortOrder;
    public int version;
    /**
     * A primitive long like createTime, so an unset time reads as 0 rather than null, and this
     * field alone cannot tell an unset time from a real one.
     */
    public long updateTime;
    public int level;
    public String city;
    public String province;
    public int state;
    public int msgType;
    public String email;
    public String tag;
    public String address;
    public int flag;
    public String nickname;
    public int unreadCount;
    public int sendStatus;
    public int readStatus;
    public String phone;
    public int gender;
    public int age;
    public String country;
    public String reason;
    public int priority;
    public int status;
    public int sessionType;
    public String content;
    public String extra;
    public String avatarUrl;
    public String remark;
    public int direction;
    public long createTime;

    /**
     * Arguments are copied in parameter order, which is not the field declaration order. Long runs
     * of same-typed parameters let a swap compile silently. For example, the first five ints
     * (msgType, sessionType, sendStatus, readStatus, direction) can trade places, as can
     * createTime and updateTime, both long, with no error. Callers must match positions exactly.
     * No value is validated: negative counts, any age and null strings are all stored as given.
     */
    public ChatMessage(int msgType, int sessionType, int sendStatus, int readStatus, int direction, String content, String extra, int unreadCount, String nickname, String avatarUrl, int gender, String phone, int level, int age, String city, String province, String country, int flag, int version, String signature, int status, String groupName, String tag, String remark, String address, String email, int priority, String reason, int state, long createTime, long updateTime, int sortOrder, String path, String url) {
        this.msgType = msgType;
        this.sessionType = sessionType;
        this.sendStatus = sendStatus;
        this.readStatus = readStatus;
        this.direction = direction;
        this.content = content;
        this.extra = extra;
        this.unreadCount = unreadCount;

        this.nickname = nickname;
        this.avatarUrl = avatarUrl;
        this.gender = gender;
        this.phone = phone;
        this.level = level;
        this.age = age;
        this.city = city;
        this.province = province;
        this.country = country;
        this.flag = flag;
        this.version = version;
        this.signature = signature;
        this.status = status;

        this.groupName = groupName;
        this.tag = tag;
        this.remark = remark;
        this.address = address;
        this.email = email;
        this.priority = priority;
        this.reason = reason;
        this.state = state;

        // createTime and updateTime are stored independently. Neither is derived from the other or
        // from the clock, so passing 0 leaves a zero time.
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.sortOrder = sortOrder;
        this.path = path;
        this.url = url;
    }

    public int getDirection() {
        return direction;
    }

    public String getTag() {
        return tag;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Returns the stored number only. It is not recomputed from readStatus, which is a separate
     * field; changing one leaves the other as it was.
     */
    public int getUnreadCount() {
        return unreadCount;
    }

    public String getNickname() {
        return nickname;
    }

    public int getFlag() {
        return flag;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public int getAge() {
        return age;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    /**
     * Writes state only. status, written by setStatus, is a different field, so the two can hold
     * different values at the same time.
     */
    public void setState(int state) {
        this.state = state;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSessionType(int sessionType) {
        this.sessionType = sessionType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getVersion() {
        return version;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public int getLevel() {
        return level;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCity() {
        return city;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getProvince() {
        return province;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getState() {
        return state;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setSendStatus(int sendStatus) {
        this.sendStatus = sendStatus;
    }

    public String getEmail() {
        return email;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getPath() {
        return path;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public String getUrl() {
        return url;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getReason() {
        return reason;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public String getPhone() {
        return phone;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getPriority() {
        return priority;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getSignature() {
        return signature;
    }

    /**
     * Changes readStatus alone; unreadCount keeps its old value until setUnreadCount is called.
     */
    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    public int getStatus() {
        return status;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getSessionType() {
        return sessionType;
    }

    public String getContent() {
        return content;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public String getExtra() {
        return extra;
    }

    public String getCountry() {
        return country;
    }

    public int getGender() {
        return gender;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getRemark() {
        return remark;
    }

    public int getSendStatus() {
        return sendStatus;
    }

    public String getGroupName() {
        return groupName;
    }

    /**
     * Leaves every int and long at 0 and every String at null. An object built this way and never
     * filled in has createTime 0 and null content.
     */
    public ChatMessage() {
    }
}
