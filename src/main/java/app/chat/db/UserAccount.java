/*
 * Holds the account and client settings for one user as a plain mutable object. Every field is
 * public, and each getter and setter only reads or writes a single field, with nothing validated
 * or derived. An object comes from the no-argument constructor, which leaves defaults, or from the
 * 26-argument constructor, which copies each argument into its field. ChatDaoSession registers
 * this class as the entity type handled by currUserDao.
 */
package app.chat.db;

import java.util.List;

public class UserAccount {
    public String appVersion;
    /**
     * A primitive long, so an unset value reads as 0 rather than null.
     */
    public long loginTime;
    public String account;
    public String badge;
    public int fontSize;
    /**
     * The list is held by reference: the constructor, setTags and getTags all pass the same List
     * object. A change made through any holder of that reference shows up here, and a null list
     * stays null.
     */
    public List<String> tags;
    public int role;
    /**
     * loggedIn and online are separate flags; setting one leaves the other unchanged.
     */
    public boolean loggedIn;
    public String avatar;
    public String name;
    /**
     * pageSize and pageIndex accept any int, including 0 or negative values; nothing here bounds
     * them.
     */
    public int pageSize;
    public int pageIndex;
    public String language;
    public String token;
    /**
     * A boxed Long, so it can be null, and unboxing it into a long without a check throws
     * NullPointerException.
     */
    public Long groupId;
    /**
     * lastIp and ipAddress are separate fields, and neither setter copies one into the other.
     */
    public String lastIp;
    public boolean online;
    public int friendCount;
    public int loginCount;
    public String deviceId;
    public String ipAddress;
    public String region;
    public String serverUrl;
    public int pushMode;
    public int platform;
    public int theme;

    /**
     * Parameter order differs from field order. Adjacent parameters of the same type still compile
     * when swapped: name, avatar, account and token are all String, and theme and fontSize are
     * both int. Callers must match positions exactly.
     */
    public UserAccount(String name, String avatar, String account, String token, int role, Long groupId, boolean loggedIn, String deviceId, long loginTime, int platform, String appVersion, boolean online, int pushMode, String ipAddress, String serverUrl, String region, int loginCount, String language, int theme, int fontSize, String lastIp, int pageSize, int pageIndex, String badge, int friendCount, List<String> tags) {
        this.name = name;
        this.avatar = avatar;
        this.account = account;
        this.token = token;
        this.role = role;
        this.groupId = groupId;
        this.loggedIn = loggedIn;

        this.deviceId = deviceId;
        this.loginTime = loginTime;
        this.platform = platform;
        this.appVersion = appVersion;
        this.online = online;
        this.pushMode = pushMode;

        this.ipAddress = ipAddress;
        this.serverUrl = serverUrl;
        this.region = region;
        this.loginCount = loginCount;
        this.language = language;

        this.theme = theme;
        this.fontSize = fontSize;
        this.lastIp = lastIp;
        this.pageSize = pageSize;
        this.pageIndex = pageIndex;
        this.badge = badge;
        this.friendCount = friendCount;
        this.tags = tags;
    }

    public int getFriendCount() {
        return friendCount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setLoginTime(long loginTime) {
        this.loginTime = loginTime;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public void setPushMode(int pushMode) {
        this.pushMode = pushMode;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setLoginCount(int loginCount) {
        this.loginCount = loginCount;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setTheme(int theme) {
        this.theme = theme;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public void setLastIp(String lastIp) {
        this.lastIp = lastIp;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }

    public void applySession(ChatDaoSession bindSession) {
        if (bindSession != null) {
            bindSession.getCurrUserDao();
        }
    }

    public void setFriendCount(int friendCount) {
        this.friendCount = friendCount;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAccount() {
        return account;
    }

    public String getToken() {
        return token;
    }

    public int getRole() {
        return role;
    }

    public Long getGroupId() {
        return groupId;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public long getLoginTime() {
        return loginTime;
    }

    public int getPlatform() {
        return platform;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public boolean isOnline() {
        return online;
    }

    public int getPushMode() {
        return pushMode;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public String getRegion() {
        return region;
    }

    public int getLoginCount() {
        return loginCount;
    }

    public String getLanguage() {
        return language;
    }

    public List<String> getTags() {
        return tags;
    }

    public int getTheme() {
        return theme;
    }

    public int getFontSize() {
        return fontSize;
    }

    public String getLastIp() {
        return lastIp;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public String getBadge() {
        return badge;
    }

    /**
     * Leaves numbers at 0, booleans false, and strings, groupId and tags null. getTags on such an
     * object returns null, not an empty list.
     */
    public UserAccount() {
    }
}
