/*
 * Base for tab presenters: each instance gets a new TabModel and the given TabView.
 */
package app.search.presenter;

import app.base.mvp.BasePresenter;

/**
 * 搜索的presenter抽象类
 */
public abstract class TabPresenterBase extends BasePresenter<TabModelBase, TabView> {

    public TabPresenterBase(TabView baseView) {
        super(new TabModel(), baseView);
    }

}
