/*
 * Binds group_send_create_fragment and passes the catalog view and the contacts RecyclerView found
 * in the inflated tree up to ContactsCatalogBinding. With no variables, its rebind cycle only
 * moves a dirty flag: invalidateAll sets it and requests a rebind, hasPendingBindings reports it,
 * and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.base.chat.widget.ContactsCatalogView;
import com.chat.app.R;

/**
 * Binding of group_send_create_fragment: the contacts list and its A-Z catalog.
 */
public class GroupSendCreateFragmentBinding extends ContactsCatalogBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // catalogView goes to slot 1 and contactsList to slot 2 of the bindings array, matching
        // the casts in the constructor.
        sViewsWithIds.put(R.id.catalogView, 1);
        sViewsWithIds.put(R.id.contactsList, 2);
    }

    /** All bits set: pending until the first executeBindings. */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public GroupSendCreateFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 3 slots, one more than the highest mapped index, so indexes 1 and 2 fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public GroupSendCreateFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the count of local observable fields, which is why onFieldChange has nothing to
        // handle and answers false.
        super(bindingComponent, root, 0
            , (ContactsCatalogView) bindings[1]
            , (RecyclerView) bindings[2]
        );
        // The root's layout tag has done its job once the binding exists.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Invalidating sets only bit 0, replacing the all-ones start value.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // No variables and no expressions: executing only clears the dirty flags.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
