/*
 * Lets the mention watcher replace or delete text in the input.
 */
package app.chat.group.at;

public interface AtEditListener {
    void replaceText(String text, int start, int end);
    void removeMark(int start, int count);
}
