/*
 * Binds a LinearLayout root holding a title bar, an input field and a list: three ids map to slots
 * 1 to 3, and mapBindings collects them with the root in slot 0. The constructor passes the three
 * views to the base class and keeps the root here. It then clears the root's marker tag, stores
 * this binding on the root and marks it dirty. With no variables bound, the binding methods only
 * maintain that flag under the object's lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.app.R;
import com.oblaria.androidutils.widget.edittext.TmdEditText;
import com.oblaria.androidutils.widget.titlebar.WtTitleBar;

public class TitleEditListBinding extends TitleEditListBaseBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.et_input, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    public final LinearLayout rootLayout;
    /**
     * -1 until the constructor's invalidateAll sets it to 1, then 0 after each executeBindings.
     */
    public long dirtyFlags = -1L;

    public TitleEditListBinding(DataBindingComponent bindingComponent, View root) {
        // Size 4: the root at slot 0 plus slots 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public TitleEditListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in as 2, 3, 1 to match the base order (input, list, title bar), not the table's
        // order.
        super(bindingComponent, root, 0
                , (TmdEditText) bindings[2]
                , (RecyclerView) bindings[3]
                , (WtTitleBar) bindings[1]
        );
        // The base class has no root field, so the root is kept here.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Schedules a later binding pass instead of running it now.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
