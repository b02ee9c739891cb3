/*
 * Binds a search layout with a title bar, a search row, an input field and a frame. mapBindings
 * fills five slots with the root and four mapped views, and the second constructor casts them for
 * the base class. Dirty flags only mark the initial rebind, since nothing is observed.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.G0kCu.qUvcv.R;
import com.oblaria.androidutils.widget.edittext.TmdEditText;
import com.oblaria.androidutils.widget.titlebar.WtTitleBar;

public class SearchFrameBindingImpl extends SearchFrameBinding {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slots 1 to 4 hold the mapped views in layout order, and slot 0 stays the root's.
        viewIdMap.put(R.id.titleBar, 1);
        viewIdMap.put(R.id.ll_search, 2);
        viewIdMap.put(R.id.et_input, 3);
        viewIdMap.put(R.id.frameLayout, 4);
    }

    public long dirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    public SearchFrameBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four ids plus the root require five slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, viewIdMap));
    }

    public SearchFrameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TmdEditText) bindings[3]
            , (FrameLayout) bindings[4]
            , (LinearLayout) bindings[2]
            , (WtTitleBar) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
