/*
 * Share recipient: search results fill bizId for a friend or groupId for a group, leaving the
 * other null.
 */
package app.share.model2;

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
