/*
 * Binds the top-tip layout: a ConstraintLayout root at slot 0 holds a background view at slot 1
 * and a tip text view at slot 2, all collected by mapBindings. The constructor passes the two
 * views to the base class, keeps the root, clears its marker tag, stores this binding on it and
 * calls invalidateAll. With no variables bound, executeBindings only clears the dirty flag that
 * hasPendingBindings reads.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chat.app.R;

public class TopTipBinding extends TopTipBaseBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.v_topBg, 1);
        sViewsWithIds.put(R.id.tv_topTip, 2);
    }

    public final ConstraintLayout mboundView0;
    /**
     * -1 at construction, 1 after invalidateAll, and 0 after executeBindings.
     */
    public long mDirtyFlags = -1L;

    public TopTipBinding(DataBindingComponent bindingComponent, View root) {
        // Size 3: the root, the background at 1 and the tip text at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public TopTipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base parameter order is text then background, so the slots are read as 2 then 1.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (View) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the lock that guards every write, so the latest state is visible to any
            // thread.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
