/*
 * Builds a FriendFragmentBinding from an inflated tree whose root is a RelativeLayout. mapBindings
 * fills a four-slot array: the root in slot 0, then refresh_view, contact_list_view and
 * contacts_catalog_view in slots 1 to 3. The array constructor reorders those slots into the
 * superclass order of list, catalog, refresh. A lock-guarded dirty flag is raised by invalidateAll
 * and cleared by executeBindings, which binds nothing else.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.chat.app.R;

public class FriendFragmentBindingImpl extends FriendFragmentBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers here must match the indices read in the array constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh_view, 1);
        sViewsWithIds.put(R.id.contact_list_view, 2);
        sViewsWithIds.put(R.id.contacts_catalog_view, 3);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public FriendFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FriendFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes listView, slot 3 catalogView and slot 1 refreshView, so the table order
        // and the parameter order differ.
        super(bindingComponent, root, 0
            , (android.widget.ListView) bindings[2]
            , (com.base.chat.widget.ContactsCatalogView) bindings[3]
            , (com.base.chat.widget.TmdRefreshView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // After construction the flag is 1 and a rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return (false);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // no observable fields in this layout
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    //dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
