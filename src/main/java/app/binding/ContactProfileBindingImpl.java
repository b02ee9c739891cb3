/*
 * Builds the contact profile binding from an inflated view tree and tracks whether a rebind is
 * pending. The static table maps 24 view ids to slots 1 to 24. The two-argument constructor asks
 * mapBindings to fill a 25-slot array with the root layout in slot 0, and the array constructor
 * casts each slot into the superclass parameter order. A single dirty flag, guarded by
 * synchronizing on the instance, links invalidateAll, hasPendingBindings and executeBindings. The
 * layout has no bound expressions or observable fields, so a rebind only resets that flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chat.app.R;
import com.oblaria.androidutils.widget.imageview.TmdImageView;
import com.oblaria.androidutils.widget.titlebar.WtTitleBar;

public class ContactProfileBindingImpl extends ContactProfileBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each id's value is its slot in the bindings array. Slots must stay unique and below the
        // size passed to mapBindings (25), and the array constructor reads the same numbers, so
        // changing a slot here means changing the matching cast there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_topBg, 1);
        sViewsWithIds.put(R.id.titleBar, 2);
        sViewsWithIds.put(R.id.hiv_avatar, 3);
        sViewsWithIds.put(R.id.genderIv, 4);
        sViewsWithIds.put(R.id.tv_remarkOrName, 5);
        sViewsWithIds.put(R.id.tvAccountHint, 6);
        sViewsWithIds.put(R.id.tv_account, 7);
        sViewsWithIds.put(R.id.container_remark, 8);
        sViewsWithIds.put(R.id.tv_remark_title, 9);
        sViewsWithIds.put(R.id.tv_remark_subtitle, 10);
        sViewsWithIds.put(R.id.container_nick, 11);
        sViewsWithIds.put(R.id.tv_nick_title, 12);
        sViewsWithIds.put(R.id.tv_nick_subtitle, 13);
        sViewsWithIds.put(R.id.container_address, 14);
        sViewsWithIds.put(R.id.tv_address_title, 15);
        sViewsWithIds.put(R.id.tv_address_subtitle, 16);
        sViewsWithIds.put(R.id.containerIp, 17);
        sViewsWithIds.put(R.id.tvIpTitle, 18);
        sViewsWithIds.put(R.id.tvIpSubTitle, 19);
        sViewsWithIds.put(R.id.container_sign, 20);
        sViewsWithIds.put(R.id.tv_sign_title, 21);
        sViewsWithIds.put(R.id.tv_sign_subtitle, 22);
        sViewsWithIds.put(R.id.tv_deleteFriend, 23);
        sViewsWithIds.put(R.id.tv_p2pTalk, 24);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public ContactProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 25 is the 24 mapped ids plus slot 0 for the root; the filled array goes to the
        // other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    public ContactProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, matching a layout with no observable fields. Casts go by
        // slot: for example, slot 16 (tv_address_subtitle) becomes addressText and slot 5
        // (tv_remarkOrName) becomes remarkOrNameText. A cast to the wrong view type throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[14]
            , (RelativeLayout) bindings[17]
            , (RelativeLayout) bindings[11]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[20]
            , (ImageView) bindings[4]
            , (TmdImageView) bindings[3]
            , (ImageView) bindings[1]
            , (WtTitleBar) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[16]
            , (TextView) bindings[15]
            , (TextView) bindings[23]
            , (TextView) bindings[19]
            , (TextView) bindings[18]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (TextView) bindings[24]
            , (TextView) bindings[5]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[22]
            , (TextView) bindings[21]
            );
        // Slot 0 is the layout root, which has no entry in the id table.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root view's tag before setRootTag ties this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already set the flag to all ones; invalidateAll lowers it to 1
        // and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Clearing under the instance lock keeps this write from interleaving with invalidateAll
        // or hasPendingBindings. With nothing to bind, this is the whole rebind.
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any invalidateAll until the next executeBindings: for example, 1 right
            // after construction and 0 after the first rebind.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return (false);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Set before requestRebind, so the scheduled pass and any hasPendingBindings call in
            // the meantime both see a pending change.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    // no observable fields in this layout
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no field change ever marks this binding dirty.
        return false;
    }

    //dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
