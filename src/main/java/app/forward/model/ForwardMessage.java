package app.forward.model;

/**
 * The chat a message is forwarded to: a friend (bizId) or a group (groupId), the other null.
 */
public class ForwardMessage {

    public String avatar;
    public String name;
    public String bizId;
    public String groupId;

    public ForwardMessage(String avatar, String name, String bizId, String groupId) {
        this.avatar = avatar;
        this.name = name;
        this.bizId = bizId;
        this.groupId = groupId;
    }
}
