/*
 * Hosts the contact-selection fragment and forwards every edit of a search field to it as a filter
 * keyword.
 */
package app.search.presenter2;

import android.widget.EditText;

import app.selectfriend.ui.SelectFriendFragment;

import app.frame.listener.SimpleTextWatcher;

public class SearchPresenter extends SearchPresenterBase {

    public SearchPresenter(SearchView view) {
        super(view);
    }

    public SelectFriendFragment fragment;


    /**
     * Must run before typing has any effect, because text changes are ignored until the fragment
     * exists.
     */
    public void attachFragment() {
        fragment = SelectFriendFragment.newInstance();
        getView().showContactList(fragment);
    }

    public void bindSearchInput(EditText inputView) {
        inputView.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Each change sends the whole current text to the fragment, not only the inserted
                // characters.
                if (s != null && fragment != null) {
                    String keyword = s.toString();
                    fragment.filterContacts(keyword);
                }
            }
        });
    }
}
