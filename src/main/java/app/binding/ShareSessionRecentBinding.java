/*
 * Binds the recent-sessions layout: a ConstraintLayout root at slot 0 holds a RecyclerView at slot
 * 1, and mapBindings collects both. The list goes to the superclass's public field, and the root
 * stays in this class. After construction clears the root's marker tag, stores this binding on it
 * and calls invalidateAll, each later pass only resets the dirty flag, since no variables are
 * bound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.app.R;

public class ShareSessionRecentBinding extends FragmentShareSessionRecentBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The RecyclerView gets slot 1, and the root stays at slot 0.
        sViewsWithIds.put(R.id.recyclerView, 1);
    }

    public final ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    public ShareSessionRecentBinding(DataBindingComponent bindingComponent, View root) {
        // Size 2: one slot for the root and one for the list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ShareSessionRecentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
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
            // Read under the lock that guards every write, so any thread sees the latest state.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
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
        // Local field count is 0, so no observable field exists to report.
        return false;
    }
}
