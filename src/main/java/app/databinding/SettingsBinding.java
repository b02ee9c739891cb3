/*
 * Concrete binding for the settings layout. It maps 23 view ids to slots 1 to 23 and has
 * mapBindings fill a 24-slot array from the inflated root, with the root layout in slot 0. Each
 * slot is cast into the matching BaseSettingsBinding constructor argument. As in the other
 * bindings nothing is bound: invalidateAll marks the single dirty flag and requests a rebind, and
 * executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblaria.androidutils.widget.imageview.TmdImageView;
import com.oblaria.androidutils.widget.titlebar.WtTitleBar;

import app.res.ViewIds;

public class SettingsBinding extends BaseSettingsBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Slot numbers follow layout order, not the constructor's parameter order. For example,
     * layout_one is slot 16 while layout_two is slot 12, so each cast below must name its slot
     * explicitly.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(ViewIds.content_frame, 1);
        VIEW_IDS.put(ViewIds.title_bar, 2);
        VIEW_IDS.put(ViewIds.item_root, 3);
        VIEW_IDS.put(ViewIds.avatar, 4);
        VIEW_IDS.put(ViewIds.name_text, 5);
        VIEW_IDS.put(ViewIds.layout_three, 6);
        VIEW_IDS.put(ViewIds.tv_three, 7);
        VIEW_IDS.put(ViewIds.switch_one, 8);
        VIEW_IDS.put(ViewIds.layout_five, 9);
        VIEW_IDS.put(ViewIds.tv_eight, 10);
        VIEW_IDS.put(ViewIds.switch_two, 11);
        VIEW_IDS.put(ViewIds.layout_two, 12);
        VIEW_IDS.put(ViewIds.tv_two, 13);
        VIEW_IDS.put(ViewIds.tv_one, 14);
        VIEW_IDS.put(ViewIds.img_one, 15);
        VIEW_IDS.put(ViewIds.layout_one, 16);
        VIEW_IDS.put(ViewIds.tv_two2, 17);
        VIEW_IDS.put(ViewIds.tv_one2, 18);
        VIEW_IDS.put(ViewIds.img_two, 19);
        VIEW_IDS.put(ViewIds.layout_four, 20);
        VIEW_IDS.put(ViewIds.tv_seven, 21);
        VIEW_IDS.put(ViewIds.tv_six, 22);
        VIEW_IDS.put(ViewIds.img_one2, 23);
    }

    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;


    public SettingsBinding(DataBindingComponent component, View root) {
        // 24 is the root slot plus the 23 ids. The size has to stay one above the largest slot in
        // VIEW_IDS, or that view would not fit in the array.
        this(component, root, ViewDataBinding.mapBindings(component, root, 24, INCLUDES, VIEW_IDS));
    }

    public SettingsBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Each cast must match the real view class at that slot. Otherwise a ClassCastException is
        // thrown while the binding is being built.
        super(component, root, 0
                , (RelativeLayout) bindings[3]      // itemRoot
                , (TmdImageView) bindings[4]          // avatar
                , (TextView) bindings[5]             // nameText
                , (ImageView) bindings[15]      // imgOne
                , (ImageView) bindings[19]   // imgTwo
                , (RelativeLayout) bindings[16]    // layoutOne
                , (RelativeLayout) bindings[12]   // layoutTwo
                , (TextView) bindings[14]    // tvOne
                , (TextView) bindings[18]    // tvOne2
                , (TextView) bindings[13]   // tvTwo
                , (TextView) bindings[17]    // tvTwo2
                , (RelativeLayout) bindings[6]                // layoutThree
                , (SwitchCompat) bindings[8]               // switchOne
                , (TextView) bindings[7]    // tvThree
                , (ImageView) bindings[23]        // imgOne2
                , (RelativeLayout) bindings[20]                // layoutFour
                , (TextView) bindings[22]     // tvSix
                , (TextView) bindings[21]         // tvSeven
                , (FrameLayout) bindings[1]            // frameContainer
                , (WtTitleBar) bindings[2]    // titleBar
                , (RelativeLayout) bindings[9]                  // layoutFive
                , (SwitchCompat) bindings[11]    // switchTwo
                , (TextView) bindings[10]    // tvEight
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);

        // Runs last, after every field is set, so the rebind it requests works on a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
                // Reads the flag under the same lock that invalidateAll and executeBindings use to
                // write it, so a flag set on one thread is seen on another.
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
