/*
 * Connects the login layout to ActivityLoginBinding. mapBindings collects the root and twelve
 * id-tagged views into a thirteen-slot array, and the constructor hands them to the superclass by
 * slot. A dirty flag, read and written under the instance lock, records whether a rebind is
 * pending: invalidateAll sets it and calls requestRebind, and executeBindings clears it. The
 * layout binds no variables, so a rebind only resets the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.chat.client.R;
import com.oblaria.androidutils.widget.edittext.TmdEditText;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

	public static final IncludedLayouts sIncludes = null;
	/**
	 * The slot numbers stored here are the indices the constructor reads; for example, the login
	 * button id is stored at 10, so bindings[10] becomes loginButton.
	 */
	public static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.iv_topBg, 1);
		sViewsWithIds.put(R.id.tv_pageDesc, 2);
		sViewsWithIds.put(R.id.iv_logo, 3);
		sViewsWithIds.put(R.id.tv_emailTxt, 4);
		sViewsWithIds.put(R.id.edit_login_account, 5);
		sViewsWithIds.put(R.id.v_emailLine, 6);
		sViewsWithIds.put(R.id.tv_pwdTxt, 7);
		sViewsWithIds.put(R.id.edit_login_password, 8);
		sViewsWithIds.put(R.id.v_pwdLine, 9);
		sViewsWithIds.put(R.id.button_login_button, 10);
		sViewsWithIds.put(R.id.button_login_forget_pwd, 11);
		sViewsWithIds.put(R.id.register_login_tip, 12);
	}
	// views
	public final ConstraintLayout mboundView0;

	public long mDirtyFlags = -1L;
	public ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
		// Thirteen is one more than the twelve ids above, which leaves room for the root at slot
		// 0.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
	}
	public ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (TextView) bindings[10]
			, (TextView) bindings[11]
			, (TmdEditText) bindings[5]
			, (TmdEditText) bindings[8]
			, (ImageView) bindings[3]
			, (ImageView) bindings[1]
			, (TextView) bindings[12]
			, (TextView) bindings[4]
			, (TextView) bindings[2]
			, (TextView) bindings[7]
			, (View) bindings[6]
			, (View) bindings[9]
			);
		this.mboundView0 = (ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		// Called last, so all fields are assigned before the flags are marked dirty and
		// requestRebind() runs.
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
			// Reads the 64-bit flag under the same lock that invalidateAll and executeBindings use
			// to write it, so a value written on another thread is never seen half-updated.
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
