/*
 * Builds a NonFriendApplyBinding from a layout whose root is a ConstraintLayout and whose fifteen
 * mapped ids fill slots 1 to 15. mapBindings fills a sixteen-slot array, and the array constructor
 * casts the slots in the order the NonFriendApplyBinding constructor takes them. A dirty flag
 * under the instance lock is set by invalidateAll, read by hasPendingBindings and cleared by
 * executeBindings. No expressions are bound, so clearing the flag is the only rebind work.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.chat.app.R;
import com.oblaria.androidutils.widget.imageview.TmdImageView;
import com.oblaria.androidutils.widget.titlebar.WtTitleBar;

public class FriendInfoBindingImpl extends NonFriendApplyBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids are listed in slot order 1 to 15. v_divider in slot 10 is cast to a plain View; the
        // rest are cast to image or text views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_topBg, 1);
        sViewsWithIds.put(R.id.titleBar, 2);
        sViewsWithIds.put(R.id.hiv_avatar, 3);
        sViewsWithIds.put(R.id.genderIv, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tvAccountHint, 6);
        sViewsWithIds.put(R.id.tv_account, 7);
        sViewsWithIds.put(R.id.iv_address, 8);
        sViewsWithIds.put(R.id.tv_address, 9);
        sViewsWithIds.put(R.id.v_divider, 10);
        sViewsWithIds.put(R.id.iv_sign, 11);
        sViewsWithIds.put(R.id.tv_sign, 12);
        sViewsWithIds.put(R.id.tv_appendMsgTitle, 13);
        sViewsWithIds.put(R.id.tv_appendMsg, 14);
        sViewsWithIds.put(R.id.tv_agreeAddFriend, 15);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FriendInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: fifteen mapped ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public FriendInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: image views first
        // (slots 4, 3, 8, 11, 1), then the title bar (2), the text views (7, 6, 9, 15, 14, 13, 5,
        // 12) and the divider (10). Reordering here without matching the parent signature puts a
        // view in the wrong parameter or fails a cast.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (TmdImageView) bindings[3]
            , (ImageView) bindings[8]
            , (ImageView) bindings[11]
            , (ImageView) bindings[1]
            , (WtTitleBar) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[15]
            , (TextView) bindings[14]
            , (TextView) bindings[13]
            , (TextView) bindings[5]
            , (TextView) bindings[12]
            , (View) bindings[10]
            );
        // Slot 0 is the root, cast to ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the flag at 1 with a rebind requested.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return (false);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // no observable fields in this layout
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field id, since nothing in this layout is observed.
        return false;
    }

    //dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
