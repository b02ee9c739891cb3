/*
 * Binds a group-send create layout that embeds a title layout through an include. The static
 * tables tell mapBindings where each view and the included binding go in the bindings array. The
 * constructor casts those slots, registers the included binding as a child and marks everything
 * dirty. Execution and pending checks are passed down to the child, and a change reported by the
 * child sets a dirty bit so this binding rebinds too.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.G0kCu.qUvcv.R;
import com.oblaria.androidutils.widget.edittext.TmdEditText;

public class GroupSendCreateBindingImpl extends GroupSendCreateBinding {

    public static final IncludedLayouts sIncludes = new IncludedLayouts(7);
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // The include hangs off the root (slot 0) and its binding goes into slot 1, while the
        // other views take slots 2 to 6. That makes 7 slots, the same size given to
        // IncludedLayouts and to mapBindings.
        sIncludes.setIncludes(0
            , new String[]{"group_tab_send_title"}
            , new int[]{1}
            , new int[]{R.layout.group_tab_send_title});
        viewIdMap.put(R.id.llSearch, 2);
        viewIdMap.put(R.id.et_input, 3);
        viewIdMap.put(R.id.frameLayout, 4);
        viewIdMap.put(R.id.groupSendCreateSure, 5);
        viewIdMap.put(R.id.groupSendCreateSureTv, 6);
    }

    public long dirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    public GroupSendCreateBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, viewIdMap));
    }

    public GroupSendCreateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves local field id 0 for the included title binding, which
        // onFieldChange routes to onGroupTabSendTitleChanged.
        super(bindingComponent, root, 1
            , (TmdEditText) bindings[3]
            , (FrameLayout) bindings[4]
            , (FrameLayout) bindings[5]
            , (TextView) bindings[6]
            , (GroupSendAllBinding) bindings[1]
            , (LinearLayout) bindings[2]
        );
        // Registers the title binding as a child, so its change notifications reach this binding's
        // onFieldChange.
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
        // The child keeps its own dirty state, so it has to be executed here, or its pending work
        // would stay unapplied.
        executeBindingsOn(groupSendTitle);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this binding's flags or the included title still need a
        // rebind.
        return groupSendTitle.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full invalidation; bit 0x1 is left for changes reported by the title
            // binding.
            this.dirtyFlags = 0x2L;
        }
        groupSendTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onGroupTabSendTitleChanged((GroupSendAllBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 from the child sets bit 0x1 and returns true, which schedules a rebind; any
     * other id returns false and is ignored.
     */
    public final boolean onGroupTabSendTitleChanged(GroupSendAllBinding GroupTabSendTitle, int localFieldId) {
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
