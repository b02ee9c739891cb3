/*
 * Pairs a chosen ShareTarget with its MessageText; the presenter builds it and passes it to the
 * view.
 */
package app.share.model2;

public class ShareSelection {
    public ShareTarget target;
    public MessageText message;

    public ShareSelection(ShareTarget target, MessageText message) {
        this.target = target;
        this.message = message;
    }
}
