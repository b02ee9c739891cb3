/*
 * Backs the main ViewPager with one fragment per MainTab constant, in enum order, and switches
 * pages when the tab strip is tapped or double-tapped. The constructor sets itself as the pager's
 * adapter, so building it is enough to fill the pager.
 */
package lib.app.chat.feature.main.listener;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.base.chat.widget.PagerSlidingTabStrip;

import lib.app.chat.feature.main.presenter.MainView;
import lib.app.chat.feature.main.tab.MainTab;

/**
 * Fills the main pager with one page per tab and answers taps on the tab strip.
 */
public class MainTabListener extends FragmentPagerAdapter
        implements PagerSlidingTabStrip.OnTabClickListener, PagerSlidingTabStrip.OnTabDoubleTapListener {

    private final ViewPager pager;
    private final MainView view;

    public MainTabListener(FragmentManager fm, ViewPager pager, MainView view) {
        // Only the fragment of the visible page is moved to resumed; the other pages' fragments
        // stay started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.pager = pager;
        this.view = view;
        // The offscreen limit equals the tab count, so no tab's fragment is torn down when the
        // user moves to another tab.
        pager.setOffscreenPageLimit(MainTab.values().length);
        pager.setAdapter(this);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return MainTab.values()[position].newFragment();
    }

    @Override
    public int getCount() {
        return MainTab.values().length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return MainTab.values()[position].title;
    }

    @Override
    public void onTabClick(int position) {
        // Passing false turns off the scroll animation, so a tap jumps straight to the page.
        pager.setCurrentItem(position, false);
    }

    @Override
    public void onTabDoubleTap(int position) {
        pager.setCurrentItem(position, false);
    }
}
