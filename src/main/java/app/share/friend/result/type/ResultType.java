/*
 * The two result kinds: value serves as the row view type and text as the header title.
 */
package app.share.friend.result.type;

public enum ResultType {
    FRIEND(1, "好友"),
    GROUP(2, "群聊");

    public final int value;
    public final String text;

    ResultType(int _value, String _text) {
        value = _value;
        text = _text;
    }
}
