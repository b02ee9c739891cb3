package app.chat.input;

import app.base.mvp.BaseView;
import app.search.user.SearchUserFragment;

/** The screen that hosts the search results: adds, shows and removes the results fragment. */
public interface InputView extends BaseView {

    /**
     * The returned fragment, not the argument, becomes the presenter's draft.
     */
    SearchUserFragment attachDraft(SearchUserFragment fragment);

    void saveDraft(SearchUserFragment fragment);

    void deleteDraft(SearchUserFragment fragment);
}
