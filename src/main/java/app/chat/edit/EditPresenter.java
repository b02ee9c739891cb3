/*
 * Links a search text box to a group-creation fragment. loadResult creates the fragment, keeps it
 * in lastResult and hands it to the view. After that, each text change passes the box's full text
 * to that fragment's searchContacts. Edits made before loadResult are ignored.
 */
package app.chat.edit;

import android.widget.EditText;

import app.group.create.CreateGroupFragment;
import app.frame.listener.SimpleTextWatcher;

public class EditPresenter extends BaseEditPresenter {

    public CreateGroupFragment lastResult;

    public EditPresenter(EditView view) {
        super(view);
    }

    public void bindTextWatcher(EditText editText) {
        editText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (s != null && lastResult != null) {
                    String keyword = s.toString();
                    lastResult.searchContacts(keyword);
                }
            }
        });
    }

    public void loadResult() {
        // Each call replaces lastResult, so later searches go to the newest fragment.
        lastResult = CreateGroupFragment.newInstance();
        if(getView() != null) getView().onResultReady(lastResult);
    }


}
