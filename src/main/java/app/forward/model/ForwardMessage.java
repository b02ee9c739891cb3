package app.forward.model;

/**
 * Message payload; fields are stored as given, with no null checks.
 */
public class ForwardMessage {

    public String messageId;
    public String title;
    public String content;
    public String imageUrl;

    public ForwardMessage(String messageId, String title, String content, String imageUrl) {
        this.messageId = messageId;
        this.title = title;
        this.content = content;
        this.imageUrl = imageUrl;
    }
}
