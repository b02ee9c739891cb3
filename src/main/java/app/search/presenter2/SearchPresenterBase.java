/*
 * Gives every search presenter a new SearchModel together with its view.
 */
package app.search.presenter2;

import app.base.mvp.BasePresenter;

public abstract class SearchPresenterBase extends BasePresenter<SearchModel, SearchView> {

    public SearchPresenterBase(SearchView view) {
        super(new SearchModel(), view);
    }


}
