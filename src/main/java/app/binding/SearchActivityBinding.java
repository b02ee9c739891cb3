/*
 * Concrete binding for a search layout. mapBindings fills six slots from the view tree, and the
 * array constructor passes five of them to SearchBaseBinding and keeps slot 0 as rootLayout.
 * Nothing is bound from data, so the dirty flag records only whether a scheduled bind has run yet.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.oblaria.androidutils.widget.edittext.TmdEditText;
import com.oblaria.androidutils.widget.titlebar.WtTitleBar;

public class SearchActivityBinding extends SearchBaseBinding  {

    /**
     * Null because the search layout includes no other binding layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Five ids occupy slots 1 to 5; with the root in slot 0 this gives 6 for mapBindings().
        viewsWithIds.put(com.chat.app.R.id.statusBar, 1);
        viewsWithIds.put(com.chat.app.R.id.titleBar, 2);
        viewsWithIds.put(com.chat.app.R.id.ll_search, 3);
        viewsWithIds.put(com.chat.app.R.id.et_input, 4);
        viewsWithIds.put(com.chat.app.R.id.recyclerView, 5);
    }
    /**
     * Taken from slot 0, the root, and cast to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * All bits set until executeBindings() first runs, so a bind is pending after creation.
     */
    public long dirtyFlags = -1L;

    public SearchActivityBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 6, includes, viewsWithIds));
    }

    public SearchActivityBinding(@Nullable DataBindingComponent component, @NonNull View root,
                                   @NonNull Object[] bindings) {
        // The base order is editSearch, llSearch, recyclerView, searchLayout, titleBar, so slot 4
        // (et_input) leads and slot 1 (statusBar) becomes searchLayout.
        super(component, root, 0
                , (TmdEditText) bindings[4]
                , (LinearLayout) bindings[3]
                , (RecyclerView) bindings[5]
                , (FrameLayout) bindings[1]
                , (WtTitleBar) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Removes the inflation tag, then setRootTag stores this binding on the root view for
        // later lookup.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the lock that invalidateAll and executeBindings take when writing the flag.
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag 1 requests a full rebind; requestRebind() then schedules it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False for every id, so no observed change here ever requests a rebind.
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expressions to evaluate, so a bind only marks the binding clean.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

}
