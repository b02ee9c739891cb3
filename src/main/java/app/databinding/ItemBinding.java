/*
 * Concrete binding for the list item layout. mapBindings fills a five-slot array from the root,
 * with the root layout in slot 0 and the four mapped ids in slots 1 to 4. The constructor casts
 * these slots and passes them to BaseItemBinding. The dirty flag works as in the other bindings
 * here: invalidateAll sets it, and executeBindings clears it and binds nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.oblaria.androidutils.widget.imageview.TmdImageView;

import app.res.ViewIds;

public class ItemBinding extends BaseItemBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(ViewIds.img, 1);
        VIEW_IDS.put(ViewIds.tv2, 2);
        VIEW_IDS.put(ViewIds.tv3, 3);
        VIEW_IDS.put(ViewIds.tv4, 4);
    }

    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;


    public ItemBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, INCLUDES, VIEW_IDS));
    }

    public ItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slots are not in field order: icon takes slot 1 (img), title slot 4 (tv4), subtitle slot
        // 3 (tv3) and desc slot 2 (tv2). Editing VIEW_IDS therefore moves views between these
        // fields.
        super(component, root, 0
                , (TmdImageView) bindings[1]      // 图标
                , (TextView) bindings[4]   // 标题
                , (TextView) bindings[3]  // 副标题
                , (TextView) bindings[2]    // 详情
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);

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
