package chat.msglist.presenter;

import android.text.TextWatcher;
import android.widget.EditText;

import app.chat.group.at.AtEditListener;

/**
 * The message input of a chat: takes the watchers of its text, and makes the edits a mention
 * asks for (its text put in at a place, a mention taken out whole).
 */
public class ReplyInputPresenter implements AtEditListener {

    public final EditText input;

    public ReplyInputPresenter(EditText input) {
        this.input = input;
    }

    public void addTextWatcher(TextWatcher watcher) {
        input.addTextChangedListener(watcher);
    }

    /** Puts the text in at start; the cursor goes end characters further. */
    @Override
    public void replaceText(String text, int start, int end) {
        input.getText().insert(start, text);
        input.setSelection(Math.min(input.length(), start + end));
    }

    @Override
    public void removeMark(int start, int count) {
        input.getText().delete(start, start + count);
    }
}
