/*
 * Share recipient with avatar and name; the callers shown fill at most one of bizId and groupId.
 */
package app.share.model;

public class ShareTarget {
    public String avatar;
    public String name;
    public String bizId;
    public String groupId;

    public ShareTarget(String avatar, String name, String bizId, String groupId) {
        this.avatar = avatar;
        this.name = name;
        this.bizId = bizId;
        this.groupId = groupId;
    }
}
