/*
 * Concrete binding for the menu dialog layout. It maps eight view ids to slots in a bindings
 * array, lets ViewDataBinding.mapBindings fill that array from the inflated root, and hands the
 * cast views to BaseDialogBinding. No expressions or observable fields are bound, so the dirty
 * flag is the only state: invalidateAll sets it and requests a rebind, executeBindings clears it,
 * and hasPendingBindings reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.oblaria.androidutils.widget.qmui.TmdShadowLayout;
import com.oblaria.androidutils.widget.titlebar.WtTitleBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import app.res.ViewIds;

public class DialogMenuBinding extends BaseDialogBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root layout, so
     * the ids take slots 1 to 8.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(ViewIds.content_frame, 1);
        VIEW_IDS.put(ViewIds.title_bar, 2);
        VIEW_IDS.put(ViewIds.recycler_view, 3);
        VIEW_IDS.put(ViewIds.button_container, 4);
        VIEW_IDS.put(ViewIds.shadow_top, 5);
        VIEW_IDS.put(ViewIds.cancel_button, 6);
        VIEW_IDS.put(ViewIds.shadow_bottom, 7);
        VIEW_IDS.put(ViewIds.confirm_button, 8);
    }

    /**
     * Starts at -1, then invalidateAll in the constructor sets it to 1. Either way
     * hasPendingBindings returns true until executeBindings runs.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;


    public DialogMenuBinding(DataBindingComponent component, View root) {
        // Array size 9 is the root slot plus the eight mapped ids. If a mapped id is absent from
        // the layout, its slot stays null and the next constructor passes that null on.
        this(component, root, ViewDataBinding.mapBindings(component, root, 9, INCLUDES, VIEW_IDS));
    }

    public DialogMenuBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
                , (QMUIRoundButton) bindings[6]   // cancelButton
                , (QMUIRoundButton) bindings[8]   // confirmButton
                , (LinearLayout) bindings[4]      // buttonContainer
                , (RecyclerView) bindings[3]     // recyclerView
                , (TmdShadowLayout) bindings[5]       // shadowTop
                , (TmdShadowLayout) bindings[7]    // shadowBottom
                , (FrameLayout) bindings[1]   // contentFrame
                , (WtTitleBar) bindings[2]    // titleBar
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's view tag. setRootTag then stores this binding on root so it can later
        // be looked up from that view.
        this.rootLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }
}
