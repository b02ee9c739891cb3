package app.model;

/** Bus event: a friend's remark was set (remark) or dropped (removed). */
public class GroupMemberInfo {
    public final String uid;
    public final String remark;
    public final boolean removed;

    public GroupMemberInfo(String uid, String remark, boolean removed) {
        this.uid = uid;
        this.remark = remark;
        this.removed = removed;
    }
}
