package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.account.main.databinding.RetrievePwdBinding;
import com.base.account.feature.retrieve_pwd.RetrievePwdActivity;
import com.chat.app.R;

/**
 * Binding of tmd_retrieve_pwd_activity: the title above the container of the step pages.
 */
public class TmdRetrievePwdActivityBinding extends RetrievePwdBinding {
    /**
     * No layout is included into this one, so mapBindings gets no include table.
     */
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its slot in the bindings array: slot 0 is the root, the title bar is 1
        // and the container is 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.container, 2);
    }

    /** All bits set: pending until the first executeBindings. */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public TmdRetrievePwdActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 3 covers the root plus the two mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public TmdRetrievePwdActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields, which is why onFieldChange never reports a
        // change.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (FrameLayout) bindings[2]
        );
        // The root's layout tag has done its job once the binding exists.
        root.setTag(null);
        // This ties the binding to its root view so it can be found again from that view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough, since the layout has no variables of its own.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a bind is still pending. The lock matches the writers in
            // invalidateAll and executeBindings.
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

    @Override
    public void setActivity(@Nullable RetrievePwdActivity activity) {
        // No expression of the layout reads the activity, so nothing needs rebinding.
        this.mActivity = activity;
    }
}
