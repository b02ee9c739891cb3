/*
 * Builds a GroupSendBinding whose root is the FrameLayout container. mapBindings fills five slots:
 * the root in slot 0, and groupSendBackIv, groupSendTab, groupSendTitleTv and groupSendAllTv in
 * slots 1 to 4. The array constructor passes them in the parent's order. A lock-guarded dirty flag
 * connects invalidateAll, hasPendingBindings and executeBindings.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.chat.app.R;

public class GroupSendBindingImpl extends GroupSendBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.groupSendBackIv, 1);
        sViewsWithIds.put(R.id.groupSendTab, 2);
        sViewsWithIds.put(R.id.groupSendTitleTv, 3);
        sViewsWithIds.put(R.id.groupSendAllTv, 4);
    }

    public GroupSendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public GroupSendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 (groupSendAllTv) goes to allText, which the parent does not keep. Slot 3
        // (groupSendTitleTv) goes last, as titleText.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        // The container is also the root, so its tag is the one cleared.
        this.container.setTag(null);
        setRootTag(root);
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
            // Pending from invalidateAll until executeBindings clears the flag.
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
