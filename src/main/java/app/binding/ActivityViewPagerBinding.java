/*
 * Binds a paging screen, keeping its tab strip and view pager as final fields that the constructor
 * sets once with views a concrete subclass finds in the layout.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.base.chat.widget.PagerSlidingTabStrip;
import com.base.chat.widget.reference.drop.DropCover;

public abstract class ActivityViewPagerBinding extends ViewDataBinding {
	public final PagerSlidingTabStrip tabStrip;
	public final ViewPager viewPager;

	public ActivityViewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
			PagerSlidingTabStrip tabStrip, DropCover unreadCover, ViewPager viewPager) {
		super(_bindingComponent, _root, _localFieldCount);
		this.tabStrip = tabStrip;
		this.viewPager = viewPager;
	}
}
