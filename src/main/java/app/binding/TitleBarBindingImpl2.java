/*
 * Builds a TitleBarBinding2 whose root is the LinearLayout stored as rootLayout. mapBindings fills
 * seven slots: the root in slot 0, and toolbar, iv_back, view_line, iv_finish, toolbar_title and
 * iv_more in slots 1 to 6. The array constructor reorders them into the parent's parameter order.
 * A dirty flag guarded by the instance lock is set by invalidateAll and cleared by
 * executeBindings, which has no expressions to apply.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chat.app.R;

public class TitleBarBindingImpl2 extends TitleBarBinding2  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.view_line, 3);
        sViewsWithIds.put(R.id.iv_finish, 4);
        sViewsWithIds.put(R.id.toolbar_title, 5);
        sViewsWithIds.put(R.id.iv_more, 6);
    }

    public TitleBarBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Slots map as back 2, finish 4, more 6, toolbar 1, title 5, divider 3 (view_line, cast to a
     * plain View) and root 0.
     */
    public TitleBarBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (ImageView) bindings[6]
            , (Toolbar) bindings[1]
            , (TextView) bindings[5]
            , (View) bindings[3]
            , (LinearLayout) bindings[0]
            );
        // rootLayout is the root, so its tag is cleared before setRootTag ties the binding to it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return (false);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Set before requestRebind, so the scheduled pass sees work pending.
            this.mDirtyFlags = 1;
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
