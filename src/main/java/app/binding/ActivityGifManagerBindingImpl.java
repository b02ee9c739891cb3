/*
 * Builds the gif manager binding from an inflated root. The static id table tells mapBindings
 * which views to collect into a seven-slot array, and the constructor casts those slots into the
 * superclass fields. A single dirty flag tracks pending work: invalidateAll sets it and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reports it. No variables or observed
 * fields exist, so a rebind changes no view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.client.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityGifManagerBindingImpl extends ActivityGifManagerBinding {

	public static final IncludedLayouts sIncludes = null;
	/**
	 * Maps each layout id to its slot in the bindings array; slot 0 is kept for the root layout,
	 * so these ids start at 1.
	 */
	public static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.gifBackIv, 1);
		sViewsWithIds.put(R.id.gifTitleTv, 2);
		sViewsWithIds.put(R.id.managerTv, 3);
		sViewsWithIds.put(R.id.gifRefreshSL, 4);
		sViewsWithIds.put(R.id.gifRv, 5);
		sViewsWithIds.put(R.id.gifDeleteTv, 6);
	}
	// views
	public final ConstraintLayout mboundView0;

	/**
	 * Starts at -1, so hasPendingBindings already reports true before the constructor reaches
	 * invalidateAll.
	 */
	public long mDirtyFlags = -1L;
	public ActivityGifManagerBindingImpl(DataBindingComponent bindingComponent, View root) {
		// Seven slots: the root at 0 plus the six ids in sViewsWithIds.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}
	public ActivityGifManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Views are passed in the superclass parameter order: back, title, refresh layout, list,
		// manage (slot 3) and delete (slot 6).
		super(bindingComponent, root, 0
			, (ImageView) bindings[1]
			, (TextView) bindings[2]
			, (SmartRefreshLayout) bindings[4]
			, (RecyclerView) bindings[5]
			, (TextView) bindings[3]
			, (TextView) bindings[6]
			);
		this.mboundView0 = (ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		// Must come after every field assignment, because it sets the dirty flag and then calls
		// requestRebind().
		invalidateAll();
	}

	@Override
	public void executeBindings() {
		synchronized(this) {
			// Only clears the flag; no expressions are bound, so the views keep their current
			// state.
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
		return false;
	}



}
