/*
 * Base for search presenters: each instance gets a new SearchModel and the given SearchView.
 */
package app.search.presenter;

import app.base.mvp.BasePresenter;

/**
 * 搜索的presenter抽象类
 */
public abstract class SearchPresenterBase extends BasePresenter<SearchModelBase, SearchView> {

    public SearchPresenterBase(SearchView baseView) {
        super(new SearchModel(), baseView);
    }

}
