/*
 * Sets up the result ViewPager with a page adapter built on the view's fragment manager, and links
 * a RecyclerView tab strip to it. filterAdapter then pushes keywords into that page adapter.
 */
package app.search.presenter;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import search.tab.pager.TabItemAdapter;
import search.tab.pager.TabPagerAdapter;

public class TabPagerPresenter extends TabPresenterBase {

    public TabPagerPresenter(TabView baseView) {
        super(baseView);
    }

    public TabPagerAdapter pagerAdapter;

    public void bindPager(ViewPager pager, RecyclerView tabItem) {
        pager.setAdapter(pagerAdapter = new TabPagerAdapter(getView().getTabFragmentManager(), pager));
        final TabItemAdapter tabItemAdapter = new TabItemAdapter(tabItem);
        tabItemAdapter.attachToPager(pager);
    }

    /**
     * 根据关键词过滤
     */
    public void filterAdapter(String keyword) {
        // Keywords that arrive before bindPager has created the adapter are dropped.
        if (null != pagerAdapter) {
            pagerAdapter.setKeyWord(keyword);
        }
    }

}
