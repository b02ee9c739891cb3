package core.listener;

import androidx.viewpager.widget.ViewPager;

/** Tells which page of the pager became current, and which one was before it. */
public class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    private int last;

    public PageChangeListener(ViewPager pager) {
        // Seeded from the pager, so the first change reports the page shown at creation as the
        // previous one.
        last = pager.getCurrentItem();
    }

    @Override
    public void onPageSelected(int position) {
        int before = last;
        last = position;
        onPageChanged(position, before);
    }

    public void onPageChanged(int position, int lastPosition) {
    }
}
