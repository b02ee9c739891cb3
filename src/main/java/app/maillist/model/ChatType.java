/*
 * Chat kinds, each with a numeric list item type and a display label.
 */
package app.maillist.model;

public enum ChatType {
    FRIEND(1, "好友"),
    GROUP(2, "群聊");

    public final int value;
    public final String text;

    ChatType(int value, String text) {
        this.value = value;
        this.text = text;
    }
}
