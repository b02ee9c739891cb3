/*
 * Contact kinds: value is the row view type used by ContactSection, and text the header title.
 */
package app.share.group.contact;

public enum  ContactType {
    FRIEND(1, "好友"),
    GROUP(2, "群聊");

    public final int value;
    public final String text;

    ContactType(int value, String text) {
        this.value = value;
        this.text = text;
    }
}
