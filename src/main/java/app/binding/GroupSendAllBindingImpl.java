/*
 * Builds a GroupSendAllBinding in which the root itself is the FrameLayout container, so slot 0
 * fills the container field and there is no separate root field. mapBindings fills four slots: the
 * root, plus groupSendBackIv, groupSendTab and groupSendAllTv in slots 1 to 3. The dirty flag,
 * guarded by the instance lock, runs from invalidateAll to executeBindings, which has nothing else
 * to bind.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.chat.app.R;

public class GroupSendAllBindingImpl extends GroupSendAllBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.groupSendBackIv, 1);
        sViewsWithIds.put(R.id.groupSendTab, 2);
        sViewsWithIds.put(R.id.groupSendAllTv, 3);
    }

    public GroupSendAllBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public GroupSendAllBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order is all text (slot 3), back icon (1), tab layout (2), container (0).
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            );
        // container is the root view, so its tag is the one cleared here before setRootTag.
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
