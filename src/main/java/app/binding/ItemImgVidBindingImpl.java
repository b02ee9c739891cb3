/*
 * Builds the image-or-video item binding. mapBindings collects the root and four id-tagged views
 * into a five-slot array, and the constructor casts each slot to the view type the superclass
 * expects. A dirty flag, read and written under the instance lock, is the only state:
 * invalidateAll sets it and requests a rebind, and executeBindings clears it without touching any
 * view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.chat.client.R;
import com.base.chat.widget.UploadStatusLayout;
import com.oblaria.androidutils.widget.imageview.TmdImageView;

public class ItemImgVidBindingImpl extends ItemImgVidBinding {

	public static final IncludedLayouts sIncludes = null;
	/**
	 * The slots are 1 for the message image, 2 for the video flag, 3 for the reload icon and 4 for
	 * the upload progress layout.
	 */
	public static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.msgImageView, 1);
		sViewsWithIds.put(R.id.videoFlagIV, 2);
		sViewsWithIds.put(R.id.ivReload, 3);
		sViewsWithIds.put(R.id.progress, 4);
	}
	// views
	public final ConstraintLayout mboundView0;

	public long mDirtyFlags = -1L;
	public ItemImgVidBindingImpl(DataBindingComponent bindingComponent, View root) {
		// Five slots: the root at 0 plus the four ids above.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}
	public ItemImgVidBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slots are passed in parameter order; for example, bindings[3] (ivReload) becomes
		// reloadImage and bindings[4] (progress) becomes progressLayout.
		super(bindingComponent, root, 0
			, (ImageView) bindings[3]
			, (TmdImageView) bindings[1]
			, (UploadStatusLayout) bindings[4]
			, (ImageView) bindings[2]
			);
		this.mboundView0 = (ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		// Runs after every field is assigned, so the dirty flag is 1 and a rebind has been
		// requested once construction ends.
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
