/*
 * Binds the share-session result layout, where the RecyclerView is itself the root. mapBindings
 * fills a one-slot array, and slot 0 becomes the recyclerView field. With no id table, no other
 * views are looked up. A dirty flag, set by invalidateAll and cleared by executeBindings, is the
 * only state.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentShareSessionResultBindingImpl extends FragmentShareSessionResultBinding {

	public static final IncludedLayouts sIncludes = null;
	/**
	 * Null because the root is the only bound view, and mapBindings puts it in slot 0 without an
	 * id entry.
	 */
	public static final SparseIntArray sViewsWithIds = null;

	/**
	 * Starts at -1 so every bit reads as dirty until the constructor calls invalidateAll().
	 */
	public long mDirtyFlags = -1L;
	public FragmentShareSessionResultBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
	}
	public FragmentShareSessionResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (RecyclerView) bindings[0]
			);
		// Because the root is the RecyclerView, its tag is cleared through the superclass field
		// rather than through a separate root field.
		this.recyclerView.setTag(null);
		setRootTag(root);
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
		return false;
	}



}
