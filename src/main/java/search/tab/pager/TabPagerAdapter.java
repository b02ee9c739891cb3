/*
 * Supplies the search tab pages to a ViewPager from the SearchTab array and drives their
 * reloading. Each page's fragment is the instance stored in its tab, so the pager and setKeyWord
 * work on the same objects. A keyword is given to every page, but only the visible page reloads at
 * once; the others reload when they are shown.
 */
package search.tab.pager;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import core.listener.PageChangeListener;
import app.search.tab.SearchTab;
import app.search.result.BaseStateFragment;

/**
 * 设置 tab 标题和对应的组件
 */
public class TabPagerAdapter extends FragmentPagerAdapter {

    public final ViewPager viewPager;
    public SearchTab[] tabs = SearchTab.defaultTabs();
    public TabPagerAdapter(FragmentManager fm, ViewPager viewPager) {
        // With this behavior only the current page's fragment is resumed; the others stay started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.viewPager = viewPager;
        // 设置缓存总个数
        viewPager.setOffscreenPageLimit(getTabCount());
        viewPager.addOnPageChangeListener(new PageChangeListener(viewPager) {
            @Override
            public void onPageChanged(int position, int positionOffset) {
                super.onPageChanged(position, positionOffset);
                // Pages that got a keyword while hidden load it here, when they become current.
                BaseStateFragment fragment = TabPagerAdapter.this.getItem(position);
                fragment.reloadIfNeeded();
            }
        });
    }

    public int getTabCount() {
        return tabs.length;
    }

    @Override
    public BaseStateFragment getItem(int i) {
        return tabs[i].fragment;
    }

    /**
     * With the pager on position 0, every tab gets the key, but only tab 0's fragment is asked to
     * reload.
     */
    public void setKeyWord(String key) {
        int currentPosition = viewPager.getCurrentItem();
        for (int i = 0; i < tabs.length; i++) {
            BaseStateFragment fragment = tabs[i].fragment;
            // 赋值，当前页同时加载
            fragment.setKeyword(key);
            if (currentPosition == i) {
                fragment.reloadIfNeeded();
            }
        }
    }

    @Override
    public int getCount() {
        // Matches getTabCount, so the pager and the offscreen limit see the same number of pages.
        return tabs.length;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return tabs[position].title;
    }
}
