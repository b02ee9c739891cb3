package core.data.table;

/**
 * The one-to-one chat a message list shows: the user's own id, and the friend's remark and nick.
 */
public class SessionTable {

    private final long selfUid;
    private final String remark;
    private final String nickName;

    /**
     * All fields are final, so a changed remark or nick needs a new SessionTable.
     */
    public SessionTable(long selfUid, String remark, String nickName) {
        this.selfUid = selfUid;
        this.remark = remark;
        this.nickName = nickName;
    }

    public long getSelfUid() {
        return selfUid;
    }

    public String getRemark() {
        return remark;
    }

    public String getNickName() {
        return nickName;
    }
}
