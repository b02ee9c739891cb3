/*
 * Binds the group-send list layout, whose title comes from an included layout with its own
 * binding. mapBindings places the include's binding and four views into a six-slot array, which
 * the second constructor casts and passes up. Through setContainedBinding the parent is told about
 * the child's changes, and executeBindings, hasPendingBindings and invalidateAll each forward to
 * the child so both stay in step.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.G0kCu.qUvcv.R;

public class GroupSendListBindingImpl extends GroupSendListBinding {

    public static final IncludedLayouts sIncludes = new IncludedLayouts(6);
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // The title include sits under the root at slot 0 and its binding fills slot 1. The four
        // mapped views use slots 2 to 5, giving the six slots declared here.
        sIncludes.setIncludes(0
            , new String[]{"group_send_title"}
            , new int[]{1}
            , new int[]{R.layout.group_send_title});
        viewIdMap.put(R.id.groupSendListEmpty, 2);
        viewIdMap.put(R.id.swipeRefreshLayout, 3);
        viewIdMap.put(R.id.recyclerView, 4);
        viewIdMap.put(R.id.groupSendTvSend, 5);
    }

    public long dirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    public GroupSendListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, viewIdMap));
    }

    public GroupSendListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The field count of 1 matches the single observed child, the included title, which uses
        // local field id 0.
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            , (GroupSendBinding) bindings[1]
            , (TextView) bindings[5]
            , (RecyclerView) bindings[4]
            , (SwipeRefreshLayout) bindings[3]
        );
        // Without this registration the parent would not hear of changes inside the title binding.
        setContainedBinding(groupSendTitle);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Runs the child's pending bindings after clearing this binding's own flags.
        executeBindingsOn(groupSendTitle);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return groupSendTitle.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full invalidation sets bit 0x2 and also invalidates the child, so both layouts
            // rebind on the next pass.
            this.dirtyFlags = 0x2L;
        }
        groupSendTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onGroupSendTitleChanged((GroupSendBinding) object, fieldId);
        }
        return false;
    }

    /**
     * A change with field id 0 adds bit 0x1 and returns true; for example, a child invalidation
     * arriving as id 0 makes hasPendingBindings true until executeBindings clears it.
     */
    public final boolean onGroupSendTitleChanged(GroupSendBinding GroupSendTitle, int localFieldId) {
        switch (localFieldId) {
            case 0:
            {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

}
