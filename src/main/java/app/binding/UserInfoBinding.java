/*
 * Concrete binding for the user-info layout. mapBindings walks the inflated tree into twenty slots
 * using viewsWithIds, and the array constructor casts nineteen of them into UserInfoBaseBinding's
 * constructor and keeps slot 0 as rootLayout. With no data variables, dirtyFlags only shows
 * whether a requested bind has run: invalidateAll sets it to 1 and schedules a rebind, and
 * executeBindings resets it to 0, both while holding the object's lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblaria.androidutils.widget.imageview.TmdImageView;
import com.oblaria.androidutils.widget.titlebar.WtTitleBar;

public class UserInfoBinding extends UserInfoBaseBinding  {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Ids fill slots 1 to 19, and the root takes slot 0, so mapBindings() is given 20.
        viewsWithIds.put(com.chat.app.R.id.titleBar, 1);
        viewsWithIds.put(com.chat.app.R.id.vg_avatar, 2);
        viewsWithIds.put(com.chat.app.R.id.hiv_avatar, 3);
        viewsWithIds.put(com.chat.app.R.id.iv_arrow, 4);
        viewsWithIds.put(com.chat.app.R.id.rl_nick, 5);
        viewsWithIds.put(com.chat.app.R.id.tv_nick_title, 6);
        viewsWithIds.put(com.chat.app.R.id.tv_nick, 7);
        viewsWithIds.put(com.chat.app.R.id.iv_nick_arrow, 8);
        viewsWithIds.put(com.chat.app.R.id.rl_gender, 9);
        viewsWithIds.put(com.chat.app.R.id.tv_gender_title, 10);
        viewsWithIds.put(com.chat.app.R.id.tv_gender, 11);
        viewsWithIds.put(com.chat.app.R.id.iv_gender_arrow, 12);
        viewsWithIds.put(com.chat.app.R.id.rl_sign, 13);
        viewsWithIds.put(com.chat.app.R.id.tv_sign_title, 14);
        viewsWithIds.put(com.chat.app.R.id.tv_sign, 15);
        viewsWithIds.put(com.chat.app.R.id.iv_sign_arrow, 16);
        viewsWithIds.put(com.chat.app.R.id.tv_region_title, 17);
        viewsWithIds.put(com.chat.app.R.id.tv_region, 18);
        viewsWithIds.put(com.chat.app.R.id.iv_region_arrow, 19);
    }
    /**
     * Slot 0 is cast to LinearLayout, so the cast throws if the layout's root is of another type.
     */
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Starts dirty, since every bit is set, until executeBindings() resets it.
     */
    public long dirtyFlags = -1L;

    public UserInfoBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 20, includes, viewsWithIds));
    }

    public UserInfoBinding(@Nullable DataBindingComponent component, @NonNull View root,
                                   @NonNull Object[] bindings) {
        // Casts follow the base parameter order, not slot order: ivGenderArrow is slot 12,
        // ivNickArrow slot 8 and ivRegionArrow slot 19, while rlGender and rlNick come from slots
        // 9 and 5.
        super(component, root, 0
                , (TmdImageView) bindings[3]
                , (ImageView) bindings[4]
                , (ImageView) bindings[12]
                , (ImageView) bindings[8]
                , (ImageView) bindings[19]
                , (ImageView) bindings[16]
                , (RelativeLayout) bindings[9]
                , (RelativeLayout) bindings[5]
                , (RelativeLayout) bindings[13]
                , (WtTitleBar) bindings[1]
                , (TextView) bindings[11]
                , (TextView) bindings[10]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[18]
                , (TextView) bindings[17]
                , (TextView) bindings[15]
                , (TextView) bindings[14]
                , (RelativeLayout) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag from inflation; setRootTag then stores this binding on the root view so
        // it can be found from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the starting -1 with 1 during construction; requestRebind schedules the
            // bind that clears it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False for every id, so no observed field change can schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is evaluated; running a bind only marks the binding clean.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

}
