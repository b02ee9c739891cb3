/*
 * Binds a search-and-list layout with a title bar, search row, input field and RecyclerView. The
 * id map and mapBindings build a five-slot array, with the root in slot 0. The second constructor
 * casts slots 3, 2, 4 and 1 into the base constructor's parameter order, then marks the binding
 * dirty. Nothing is observed, so the flags only track the first rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.G0kCu.qUvcv.R;
import com.oblaria.androidutils.widget.edittext.TmdEditText;
import com.oblaria.androidutils.widget.titlebar.WtTitleBar;

public class SearchListBindingImpl extends SearchListBinding {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slots here are array positions; the root uses slot 0, so the four ids take slots 1 to 4.
        viewIdMap.put(R.id.titleBar, 1);
        viewIdMap.put(R.id.ll_search, 2);
        viewIdMap.put(R.id.et_input, 3);
        viewIdMap.put(R.id.recyclerView, 4);
    }

    public long dirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    public SearchListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A slot count of 5 covers the root plus the four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, viewIdMap));
    }

    public SearchListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TmdEditText) bindings[3]
            , (LinearLayout) bindings[2]
            , (RecyclerView) bindings[4]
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
            // Bit 0x1 is the only flag this binding uses.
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
