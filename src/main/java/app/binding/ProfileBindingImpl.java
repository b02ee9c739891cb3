/*
 * Binds a profile layout with no data variables. The id map assigns thirteen views to slots 1 to
 * 13, and mapBindings fills a 14-slot array whose slot 0 is the root. The second constructor casts
 * each slot to its view type in the order the base constructor expects. The dirty-flag methods
 * only mark and clear the single initial rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.G0kCu.qUvcv.R;
import com.oblaria.androidutils.widget.imageview.TmdImageView;
import com.oblaria.androidutils.widget.titlebar.WtTitleBar;

public class ProfileBindingImpl extends ProfileBinding {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slot numbers are positions in the bindings array, not view ids; for example, the avatar
        // lands in slot 3 and is cast to TmdImageView below.
        viewIdMap.put(R.id.iv_topBg, 1);
        viewIdMap.put(R.id.titleBar, 2);
        viewIdMap.put(R.id.hiv_avatar, 3);
        viewIdMap.put(R.id.genderIv, 4);
        viewIdMap.put(R.id.tv_name, 5);
        viewIdMap.put(R.id.tvAccountHint, 6);
        viewIdMap.put(R.id.tv_account, 7);
        viewIdMap.put(R.id.iv_address, 8);
        viewIdMap.put(R.id.tv_address, 9);
        viewIdMap.put(R.id.v_divider, 10);
        viewIdMap.put(R.id.iv_sign, 11);
        viewIdMap.put(R.id.tv_sign, 12);
        viewIdMap.put(R.id.tv_p2pTalk, 13);
    }

    public long dirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    public ProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 13 mapped views plus the root give the 14 slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, viewIdMap));
    }

    public ProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order does not follow slot order; for example, slot 4 comes first because
        // the base constructor lists the gender icon first.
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
            , (TextView) bindings[5]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (View) bindings[10]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the only dirty bit and requests the first rebind, which executeBindings then
        // clears.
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
        switch (localFieldId) {
        }
        return false;
    }

}
