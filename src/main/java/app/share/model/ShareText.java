/*
 * Holds the text that accompanies a shared card.
 */
package app.share.model;

public class ShareText {
    public String text;

    public ShareText(String text) {
        this.text = text;
    }
}
