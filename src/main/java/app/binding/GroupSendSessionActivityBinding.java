/*
 * Binds group_send_session_activity. Its included group_send_title layout gets its own
 * GroupSendBinding, nested in this one. Each step of the rebind cycle is passed on to that child:
 * invalidateAll invalidates it, hasPendingBindings falls back on its pending state, and
 * executeBindings runs it. This binding itself keeps only one dirty bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.chat.app.R;

/**
 * Binding of group_send_session_activity: the included group_send_title bar and the count and names of the chosen receivers.
 */
public class GroupSendSessionActivityBinding extends ViewDataBinding {
    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(4);
        // Under the root at index 0, the group_send_title include is bound into slot 1 as its own
        // binding, and the two TextViews take slots 2 and 3.
        sIncludes.setIncludes(0, new String[] {"group_send_title"}, new int[] {1}, new int[] {R.layout.group_send_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.groupSendSessionCountTv, 2);
        sViewsWithIds.put(R.id.groupSendSessionNamesTv, 3);
    }

    @NonNull
    public final GroupSendBinding groupSendTitle;
    @NonNull
    public final TextView groupSendSessionCountTv;
    @NonNull
    public final TextView groupSendSessionNamesTv;
    /** All bits set: pending until the first executeBindings. */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public GroupSendSessionActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public GroupSendSessionActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one local field slot, though onFieldChange below returns false for any change.
        super(bindingComponent, root, 1);
        this.groupSendTitle = (GroupSendBinding) bindings[1];
        this.groupSendSessionCountTv = (TextView) bindings[2];
        this.groupSendSessionNamesTv = (TextView) bindings[3];
        // Makes this binding the child's container, so a rebind the child requests runs through
        // this one.
        setContainedBinding(groupSendTitle);
        // The root's layout tag has done its job once the binding exists.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The child is invalidated too, so a full invalidate also reaches the title bar.
        groupSendTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean flag here still counts as pending while the title binding has work left.
        return groupSendTitle.hasPendingBindings();
    }

    // No variables and no expressions: executing only clears the dirty flags.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the title binding's own executeBindings after this binding's flag is cleared.
        executeBindingsOn(groupSendTitle);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
