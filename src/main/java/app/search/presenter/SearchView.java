package app.search.presenter;

import app.base.mvp.BaseView;
import search.tab.SearchTabFragment;

/**
 * 搜索输入、回车、删除等
 */
public interface SearchView extends BaseView {

    /**
     * 搜索开始，返回一个tabFragment的实例
     */
    SearchTabFragment onSearchStart(SearchTabFragment searchModel);

    /**
     * 搜索词为空
     */
    void onKeywordEmpty(SearchTabFragment searchModel);

    /**
     * 搜索词更新
     */
    void onKeywordChanged(SearchTabFragment searchModel);

    /**
     * 搜索
     */
    void onSearchSubmit();
}
