/*
 * Pairs the chosen share target with the text to send with it.
 */
package app.share.model;

public class ShareResult {
    public ShareTarget target;
    public ShareText text;

    public ShareResult(ShareTarget target, ShareText text) {
        this.target = target;
        this.text = text;
    }
}
