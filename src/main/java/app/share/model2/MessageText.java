/*
 * Mutable holder for the message text that accompanies a share.
 */
package app.share.model2;

public class MessageText {
    public String text;

    public MessageText(String text) {
        this.text = text;
    }
}
