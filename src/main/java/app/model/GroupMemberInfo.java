package app.model;

/**
 * Tells (on the event bus) that a friend's remark name changed: set to remark, or removed.
 */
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
