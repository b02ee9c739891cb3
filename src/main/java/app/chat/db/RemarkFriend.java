package app.chat.db;

/**
 * The remark (display name) the current user gave a friend, keyed by the friend's uid.
 */
public class RemarkFriend {
    public String frienduid;
    public String remarkname;

    /**
     * Both parameters are Strings, so a swapped uid and remark would still compile.
     */
    public RemarkFriend(String frienduid, String remarkname) {
        this.frienduid = frienduid;
        this.remarkname = remarkname;
    }

    /**
     * Leaves both fields null.
     */
    public RemarkFriend() {
    }

    public String getFrienduid() {
        return frienduid;
    }

    public void setFrienduid(String frienduid) {
        this.frienduid = frienduid;
    }

    public String getRemarkname() {
        return remarkname;
    }

    public void setRemarkname(String remarkname) {
        this.remarkname = remarkname;
    }
}
