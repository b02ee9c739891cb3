/*
 * Hosts the group picker used to send a group card. It creates the picker fragment and asks the
 * view to show it. Each change in a search box is then forwarded to that fragment's search.
 */
package app.group.card.presenter;

import android.widget.EditText;

import app.frame.listener.SimpleTextWatcher;
import app.group.select.fragment.SelectGroupFragment;

/**
 * 群名片选择
 */
public class GroupPresenterImpl extends GroupPresenter {
    public SelectGroupFragment fragment;

    public GroupPresenterImpl(GroupView view) {
        super(view);
    }

    public void attachFragment() {
        fragment = SelectGroupFragment.newInstance();
        getView().showFragment(fragment);
    }

    public void bindSearch(EditText editText) {
        editText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);

                // Typing before attachFragment has run is ignored because no fragment exists yet;
                // after that, every text change starts a new search.
                if (s != null && fragment != null){
                    String content = s.toString();
                    fragment.search(content);
                }
            }
        });
    }

}
