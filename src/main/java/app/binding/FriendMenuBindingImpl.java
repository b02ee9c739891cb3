/*
 * Binds a menu layout of row containers and labels that has no data variables. The id map gives
 * each view a slot in the bindings array. The first constructor fills that array from the root,
 * and the second casts the slots and hands them to the base class. Dirty flags only record that
 * the first rebind is pending, and executing it just clears them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.G0kCu.qUvcv.R;

public class FriendMenuBindingImpl extends RelativeMenuBinding {

    public static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root layout, so
     * eight ids plus the root make the 9 slots requested from mapBindings.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.rl_chatTop, 1);
        viewIdMap.put(R.id.tv_chatTop, 2);
        viewIdMap.put(R.id.rl_DND, 3);
        viewIdMap.put(R.id.tv_DND, 4);
        viewIdMap.put(R.id.rl_report, 5);
        viewIdMap.put(R.id.rl_friendInfo, 6);
        viewIdMap.put(R.id.tv_friendInfo, 7);
        viewIdMap.put(R.id.tv_cancel, 8);
    }

    /**
     * Starts with all bits set, so the binding counts as dirty until the constructor's
     * invalidateAll narrows it to bit 0x1.
     */
    public long dirtyFlags = -1L;

    public final LinearLayout rootLayout;

    public FriendMenuBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, viewIdMap));
    }

    public FriendMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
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
        // With a local field count of 0 nothing is observed, so every change report returns false
        // and schedules no rebind.
        switch (localFieldId) {
        }
        return false;
    }

}
