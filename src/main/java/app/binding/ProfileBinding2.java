/*
 * Concrete binding for the profile layout. mapBindings walks the inflated tree into nineteen
 * slots, and the array constructor casts eighteen of them into ProfileBaseBinding's constructor
 * and keeps slot 0 as rootLayout. No data variables are bound, so dirtyFlags only tracks whether a
 * requested bind has run: invalidateAll sets it to 1 and schedules a rebind, and executeBindings
 * resets it to 0, both under the object's lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblaria.androidutils.widget.imageview.TmdImageView;

public class ProfileBinding2 extends ProfileBaseBinding  {

    /**
     * Null since the profile layout includes no nested bindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Ids use slots 1 to 18; with the root at slot 0, mapBindings() gets 19.
        viewsWithIds.put(com.chat.app.R.id.fl_statusBar, 1);
        viewsWithIds.put(com.chat.app.R.id.v_bg, 2);
        viewsWithIds.put(com.chat.app.R.id.hiv_avatar, 3);
        viewsWithIds.put(com.chat.app.R.id.tv_name, 4);
        viewsWithIds.put(com.chat.app.R.id.iv_edit_sign, 5);
        viewsWithIds.put(com.chat.app.R.id.tvAccountHint, 6);
        viewsWithIds.put(com.chat.app.R.id.tv_email, 7);
        viewsWithIds.put(com.chat.app.R.id.iv_qrcode, 8);
        viewsWithIds.put(com.chat.app.R.id.rl_group_send, 9);
        viewsWithIds.put(com.chat.app.R.id.iv_group_send, 10);
        viewsWithIds.put(com.chat.app.R.id.rl_account, 11);
        viewsWithIds.put(com.chat.app.R.id.iv_account, 12);
        viewsWithIds.put(com.chat.app.R.id.rl_wallet, 13);
        viewsWithIds.put(com.chat.app.R.id.iv_wallet, 14);
        viewsWithIds.put(com.chat.app.R.id.rl_modifyInfo, 15);
        viewsWithIds.put(com.chat.app.R.id.iv_modifyInfo, 16);
        viewsWithIds.put(com.chat.app.R.id.rl_settings, 17);
        viewsWithIds.put(com.chat.app.R.id.iv_settings, 18);
    }
    /**
     * Taken from slot 0 and cast to ConstraintLayout, so the cast throws if the layout's root is
     * of another type.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll sets it to 1 and the first
     * executeBindings sets it to 0.
     */
    public long dirtyFlags = -1L;

    public ProfileBinding2(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 19, includes, viewsWithIds));
    }

    public ProfileBinding2(@Nullable DataBindingComponent component, @NonNull View root,
                                   @NonNull Object[] bindings) {
        // Slots follow viewsWithIds, not the base parameter order: ivAccount gets slot 12
        // (iv_account), ivEditSign slot 5 and tvAccountHint slot 6. Adding a view means updating
        // both the map and this list.
        super(component, root, 0
                , (FrameLayout) bindings[1]
                , (TmdImageView) bindings[3]
                , (ImageView) bindings[12]
                , (ImageView) bindings[5]
                , (ImageView) bindings[10]
                , (ImageView) bindings[16]
                , (ImageView) bindings[8]
                , (ImageView) bindings[18]
                , (ImageView) bindings[14]
                , (RelativeLayout) bindings[11]
                , (RelativeLayout) bindings[9]
                , (RelativeLayout) bindings[15]
                , (RelativeLayout) bindings[17]
                , (RelativeLayout) bindings[13]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[4]
                , (ImageView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag set at inflation, then setRootTag records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock used by invalidateAll and executeBindings, so a value written
        // on another thread is seen here.
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag 1 marks a full rebind before requestRebind() schedules it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false whatever the id, so no observed field ever schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

}
