/*
 * Builds the paging screen's binding. mapBindings fills a four-slot array from three view ids plus
 * the root, and the constructor passes the tab strip, the unread cover and the pager to the
 * superclass. A dirty flag set by invalidateAll and cleared by executeBindings is the only state,
 * since no variables are bound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.chat.client.R;
import com.base.chat.widget.PagerSlidingTabStrip;
import com.base.chat.widget.reference.drop.DropCover;

public class ActivityViewPagerBindingImpl extends ActivityViewPagerBinding {

	public static final IncludedLayouts sIncludes = null;
	/**
	 * Three ids fill slots 1 to 3: the pager at 1, the tab strip at 2 and the unread cover at 3.
	 */
	public static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.viewPager, 1);
		sViewsWithIds.put(R.id.tabStrip, 2);
		sViewsWithIds.put(R.id.unread_cover, 3);
	}
	// views
	public final RelativeLayout mboundView0;

	public long mDirtyFlags = -1L;
	public ActivityViewPagerBindingImpl(DataBindingComponent bindingComponent, View root) {
		// Four slots: the root at 0 plus the three ids above.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}
	public ActivityViewPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The slots go out in parameter order, so the tab strip (slot 2) comes first, then the
		// cover (slot 3), then the pager (slot 1).
		super(bindingComponent, root, 0
			, (PagerSlidingTabStrip) bindings[2]
			, (DropCover) bindings[3]
			, (ViewPager) bindings[1]
			);
		// The root is a RelativeLayout, so this cast depends on the layout's root element.
		this.mboundView0 = (RelativeLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		// Sets the dirty flag to 1, then calls requestRebind(), once all fields exist.
		invalidateAll();
	}

	@Override
	public void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
		// Always false: the local field count is 0, so nothing is observed.
		return false;
	}



}
