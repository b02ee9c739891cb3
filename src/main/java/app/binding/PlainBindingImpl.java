/*
 * Binds a layout whose only mapped view is its root LinearLayout. With no include table and no id
 * map, mapBindings fills one slot. The constructor takes slot 0 as the root, and the dirty-flag
 * methods only track whether the first rebind has run.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

public class PlainBindingImpl extends PlainBinding {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray viewIdMap = null;

    public long dirtyFlags = -1L;

    public final LinearLayout rootLayout;

    public PlainBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot is enough, because only the root view is stored.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, viewIdMap));
    }

    public PlainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // There is nothing to bind, so executing only clears the pending state and
        // hasPendingBindings turns false.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

}
