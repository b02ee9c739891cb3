/*
 * Creates the user information binding from its inflated layout. mapBindings uses the
 * sixteen-entry id table to fill a seventeen-slot array, and the constructor passes those slots to
 * the superclass in its parameter order, not in slot order. The only mutable state is a dirty flag
 * guarded by the instance lock: invalidateAll sets it to 1 and requests a rebind, executeBindings
 * resets it to 0, and hasPendingBindings reports whether it is nonzero. Nothing is bound to
 * variables, so a rebind leaves every view unchanged.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.chat.client.R;
import com.oblaria.androidutils.widget.titlebar.WtTitleBar;

public class ActivityUserInfoBindingImpl extends ActivityUserInfoBinding {

	public static final IncludedLayouts sIncludes = null;
	/**
	 * The sixteen ids take slots 1 through 16; the root NestedScrollView has no entry here and
	 * fills slot 0.
	 */
	public static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.titleBar, 1);
		sViewsWithIds.put(R.id.userNickRL, 2);
		sViewsWithIds.put(R.id.tvNameTitle, 3);
		sViewsWithIds.put(R.id.userNickTv, 4);
		sViewsWithIds.put(R.id.userIdRL, 5);
		sViewsWithIds.put(R.id.userIdTv, 6);
		sViewsWithIds.put(R.id.userOutIpRL, 7);
		sViewsWithIds.put(R.id.userOutIpTv, 8);
		sViewsWithIds.put(R.id.ipSystemManufacturerTv, 9);
		sViewsWithIds.put(R.id.ipSystemModelTv, 10);
		sViewsWithIds.put(R.id.ipSystemVersionNameTv, 11);
		sViewsWithIds.put(R.id.ipSystemVersionCodeTv, 12);
		sViewsWithIds.put(R.id.appNameTv, 13);
		sViewsWithIds.put(R.id.appIconTv, 14);
		sViewsWithIds.put(R.id.appVersionNameTv, 15);
		sViewsWithIds.put(R.id.appVersionCodeTv, 16);
	}
	// views
	public final NestedScrollView mboundView0;

	public long mDirtyFlags = -1L;
	public ActivityUserInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
		// Seventeen slots: the root plus the sixteen ids in sViewsWithIds.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
	}
	public ActivityUserInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The slots are read out of numeric order to match the parameter list; for example,
		// bindings[14] (appIconTv) goes first and bindings[1] (titleBar) goes ninth.
		super(bindingComponent, root, 0
			, (ImageView) bindings[14]
			, (TextView) bindings[13]
			, (TextView) bindings[16]
			, (TextView) bindings[15]
			, (TextView) bindings[9]
			, (TextView) bindings[10]
			, (TextView) bindings[12]
			, (TextView) bindings[11]
			, (WtTitleBar) bindings[1]
			, (TextView) bindings[3]
			, (RelativeLayout) bindings[5]
			, (TextView) bindings[6]
			, (RelativeLayout) bindings[2]
			, (TextView) bindings[4]
			, (RelativeLayout) bindings[7]
			, (TextView) bindings[8]
			);
		// The root here is a NestedScrollView rather than a ConstraintLayout, so this cast has to
		// match the layout's root element.
		this.mboundView0 = (NestedScrollView) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		// invalidateAll() sets the dirty flag to 1 before requestRebind() runs, so construction
		// always ends with the bindings marked dirty.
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
