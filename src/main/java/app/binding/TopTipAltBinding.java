/*
 * Binds an alternate top-tip layout: the background view and tip text take slots 1 and 2 under a
 * ConstraintLayout root at slot 0. The constructor hands both to the base class and keeps the root
 * here. It then clears the root's marker tag, stores this binding on it and marks it dirty. No
 * variables are bound, so binding passes only clear the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chat.app.R;

public class TopTipAltBinding extends TopTipAltBaseBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.v_topBg, 1);
        sViewsWithIds.put(R.id.tv_topTip, 2);
    }

    public final ConstraintLayout rootLayout;
    /**
     * -1 at construction, 1 after invalidateAll, and 0 after executeBindings.
     */
    public long dirtyFlags = -1L;

    public TopTipAltBinding(DataBindingComponent bindingComponent, View root) {
        // Size 3: the root at 0, the background at 1 and the tip text at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public TopTipAltBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Text comes from slot 2 and the background from slot 1, matching the base parameter
        // order.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (View) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the lock that guards every write, so the answer reflects the latest
            // update from any thread.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
