/*
 * Concrete binding for the device-information layout. mapBindings fills a nine-slot array from the
 * view tree, and the array constructor casts the slots into the base constructor and keeps slot 0
 * as rootLayout. Nothing is bound from data, so dirtyFlags only records whether a requested bind
 * has run: invalidateAll sets it and executeBindings clears it, both under the object's lock.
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
import androidx.recyclerview.widget.RecyclerView;

import com.oblaria.androidutils.widget.titlebar.WtTitleBar;

public class DeviceInfoBinding extends DeviceInfoBaseBinding  {

    /**
     * Null because the layout includes no nested binding layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Eight ids use slots 1 to 8, plus the root at 0, so mapBindings() gets 9.
        viewsWithIds.put(com.chat.app.R.id.titleBar, 1);
        viewsWithIds.put(com.chat.app.R.id.topLayout, 2);
        viewsWithIds.put(com.kiwi.sdk.R.id.image, 3);
        viewsWithIds.put(com.chat.app.R.id.equipmentName, 4);
        viewsWithIds.put(com.chat.app.R.id.equipmentVersion, 5);
        viewsWithIds.put(com.chat.app.R.id.authorizedText, 6);
        viewsWithIds.put(com.chat.app.R.id.authorizedRv, 7);
        viewsWithIds.put(com.chat.app.R.id.tv_logoutBtn, 8);
    }
    /**
     * Taken from slot 0 of the mapped array, the layout's root view.
     */
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Every bit is set at creation. The constructor's invalidateAll lowers it to 1 and
     * executeBindings to 0, so hasPendingBindings stays true until a bind runs.
     */
    public long dirtyFlags = -1L;

    public DeviceInfoBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 9, includes, viewsWithIds));
    }

    public DeviceInfoBinding(@Nullable DataBindingComponent component, @NonNull View root,
                                   @NonNull Object[] bindings) {
        // No fields are observed, so the local field count is 0. For example, slot 8, mapped from
        // tv_logoutBtn, becomes logoutButton.
        super(component, root, 0
                , (RecyclerView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (ImageView) bindings[3]
                , (WtTitleBar) bindings[1]
                , (RelativeLayout) bindings[2]
                , (TextView) bindings[8]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the tag left from inflation, then setRootTag stores this binding on the root view.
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
            // Flag 1 marks a full rebind before requestRebind() schedules it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so field changes never schedule a rebind here.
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
