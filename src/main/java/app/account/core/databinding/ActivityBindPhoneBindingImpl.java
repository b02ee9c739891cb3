package app.account.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of tmd_bind_phone_activity: the root FrameLayout is the container of the bind-phone page.
 */
public class ActivityBindPhoneBindingImpl extends ActivityBindPhoneBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    /**
     * Nothing has an id, so only the root is bound.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    /** All bits set: pending until the first executeBindings. */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityBindPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 slot, the root alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public ActivityBindPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root, so container and the root are the same view.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
        );
        // The root's layout tag has done its job once the binding exists.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit. It stays pending until executeBindings clears it.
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
