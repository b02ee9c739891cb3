/*
 * Wraps the EditText of a chat message. The one-argument form only forwards watchers and mention
 * edits. The ChatItem form also finds the send and + buttons in the item's view, swaps them as
 * text appears and disappears, sends through the item's callback and binds the actions panel.
 * setEditMode then either focuses the input or closes the keyboard and the panel.
 */
package chat.msglist.presenter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.base.chat.feature.session.common.action.ActionsPanel;
import com.chat.app.R;

import java.util.List;

import app.frame.listener.SimpleTextWatcher;
import app.chat.group.at.AtEditListener;
import app.chat.model.ChatItem;
import app.session.action.base.BaseAction;

/**
 * The message input of a chat: takes the watchers of its text, and makes the edits a mention
 * asks for (its text put in at a place, a mention taken out whole). Built on a ChatItem (group
 * send's compose screen), it also runs that input bar: send, and the "+" panel of the item's
 * actions.
 */
public class ReplyInputPresenter implements AtEditListener {

    public final EditText input;
    public ChatItem item;
    public ActionsPanel actionsPanel;

    public ReplyInputPresenter(EditText input) {
        this.input = input;
    }

    public ReplyInputPresenter(ChatItem item, boolean editMode, String ids, boolean group) {
        // The input must exist in the item's view under its fixed id.
        this((EditText) item.view.findViewById(R.id.editTextMessage));
        this.item = item;
        View send = item.view.findViewById(R.id.buttonSendMessage);
        View more = item.view.findViewById(R.id.buttonMoreFunctionInText);
        addTextWatcher(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Text of only whitespace counts as empty: + shows and send hides.
                boolean empty = s.toString().trim().isEmpty();
                send.setVisibility(empty ? View.GONE : View.VISIBLE);
                more.setVisibility(empty ? View.VISIBLE : View.GONE);
            }
        });
        send.setOnClickListener(v -> {
            String text = input.getText().toString();
            // The input is cleared only when isMsgPresent returns true; otherwise the text stays
            // in place.
            if (!text.trim().isEmpty() && item.callback.isMsgPresent(text)) {
                input.setText("");
            }
        });
        // Assigned before setEditMode runs, so closing can also hide the panel.
        actionsPanel = bindActions(item.view, more, item.items);
        setEditMode(editMode);
    }

    /** The "+" button shows or hides the panel of the actions under root. */
    public static ActionsPanel bindActions(View root, View more, List<BaseAction> actions) {
        ActionsPanel panel = root.findViewById(R.id.message_actions);
        panel.setActions(actions);
        more.setOnClickListener(v -> panel.setVisibility(panel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        return panel;
    }

    /**
     * Editing: the input takes the focus; not editing: the keyboard and the panel close, and the
     * result tells whether the panel was open.
     */
    public boolean setEditMode(boolean edit) {
        if (edit) {
            return input.requestFocus();
        }
        // Read before the panel is hidden, so the result reflects the state the caller saw.
        boolean panelOpen = actionsPanel != null && actionsPanel.getVisibility() == View.VISIBLE;
        if (actionsPanel != null) {
            actionsPanel.setVisibility(View.GONE);
        }
        InputMethodManager imm = (InputMethodManager) input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
        return panelOpen;
    }

    public void addTextWatcher(TextWatcher watcher) {
        input.addTextChangedListener(watcher);
    }

    /** Puts the text in at start; the cursor goes end characters further. */
    @Override
    public void replaceText(String text, int start, int end) {
        input.getText().insert(start, text);
        // The cursor is clamped to the text length; e.g. start 3 and end 5 put it at 8 if the text
        // is at least that long.
        input.setSelection(Math.min(input.length(), start + end));
    }

    @Override
    public void removeMark(int start, int count) {
        // Deletes count characters from start, e.g. start 4 and count 6 remove positions 4 to 9.
        input.getText().delete(start, start + count);
    }
}
