/*
 * Drives a search field and a results fragment that stays hidden until the first search.
 * createDraft has to run before searching can work, because search and the clear path do nothing
 * while draft is null. Each text change toggles the search row and, when the field is cleared
 * while results are on screen, swaps in a fresh hidden fragment. A tap on the row or the
 * keyboard's search key trims the text, hides the keyboard, passes the fragment to saveDraft and
 * starts the search. release unhooks the watcher and drops the view and fragment.
 */
package app.chat.input;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import app.search.user.SearchUserFragment;

/**
 * The search field of the add-friend screen: typing shows a "搜索: text" row, and a tap on it (or
 * the keyboard's search key) searches in the results fragment, which stays hidden until then.
 */
public class MessageInputPresenter {

    private InputView view;
    private SearchUserFragment draft;
    private int containerId;
    private EditText input;
    private TextWatcher watcher;

    public MessageInputPresenter(InputView view) {
        this.view = view;
    }

    /** Adds a fresh, hidden results fragment to the container. */
    public void createDraft(int containerId) {
        this.containerId = containerId;
        SearchUserFragment fragment = new SearchUserFragment();
        fragment.setContainerId(containerId);
        // The fragment the view returns becomes the draft, so later calls act on whatever
        // attachDraft hands back.
        draft = view.attachDraft(fragment);
    }

    public void bindViews(EditText input, View searchRow, TextView searchText) {
        this.input = input;
        watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString().trim();
                // Example: "  ab " trims to "ab", so the row shows "搜索: ab"; text of only spaces
                // trims to empty and hides the row.
                searchRow.setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
                searchText.setText("搜索: " + text);
                // Only a fragment that is on screen is replaced, so clearing the field before any
                // search keeps the hidden one.
                if (text.isEmpty() && draft != null && draft.isVisible()) {
                    // A cleared field drops the old results.
                    view.deleteDraft(draft);
                    // Reuses the container id stored by the first createDraft call.
                    createDraft(containerId);
                }
            }
        };
        input.addTextChangedListener(watcher);
        searchRow.setOnClickListener(v -> search());
        input.setOnEditorActionListener((v, actionId, event) -> {
            // Other editor actions return false, so their default handling still runs.
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
            search();
            return true;
        });
    }

    private void search() {
        String text = input.getText().toString().trim();
        // Blank text or no fragment means no search, and the keyboard stays up.
        if (text.isEmpty() || draft == null) return;
        hideKeyboard();
        view.saveDraft(draft);
        draft.searchUser(text);
    }

    public void hideKeyboard() {
        // Does nothing when bindViews never ran or the field's context is not an Activity.
        if (input == null || !(input.getContext() instanceof Activity)) return;
        InputMethodManager imm = (InputMethodManager) input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
    }

    public void release() {
        // Afterwards the watcher no longer fires, and search returns early because draft is null.
        if (input != null) input.removeTextChangedListener(watcher);
        view = null;
        draft = null;
    }
}
