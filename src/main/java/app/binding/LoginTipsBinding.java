/*
 * Concrete binding for a login-tips layout that reuses ChatFragmentBaseBinding's fields.
 * mapBindings fills seven slots from the view tree, and the array constructor passes them to the
 * base constructor in its parameter order. Nothing is bound from data, so the dirty flag only
 * records whether a requested bind has run.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.base.chat.widget.TmdRefreshView;

public class LoginTipsBinding extends ChatFragmentBaseBinding  {

    /**
     * Null because the layout has no included binding layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Six ids fill slots 1 to 6; slot 0 is the root, so mapBindings() below is given 7.
        viewsWithIds.put(com.chat.app.R.id.newDeviceTips, 1);
        viewsWithIds.put(com.chat.app.R.id.tvLoginTips, 2);
        viewsWithIds.put(com.chat.app.R.id.tvLoginOk, 3);
        viewsWithIds.put(com.chat.app.R.id.tvLoginNotOk, 4);
        viewsWithIds.put(com.chat.app.R.id.refresh_view, 5);
        viewsWithIds.put(com.chat.app.R.id.recycler_view, 6);
    }
    /**
     * Taken from slot 0, the root view of this layout.
     */
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Starts non-zero, so hasPendingBindings() reports pending bindings until executeBindings()
     * runs.
     */
    public long dirtyFlags = -1L;

    public LoginTipsBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 7, includes, viewsWithIds));
    }

    public LoginTipsBinding(@Nullable DataBindingComponent component, @NonNull View root,
                                   @NonNull Object[] bindings) {
        // The base constructor's order differs from the slot order: slot 1 (newDeviceTips) becomes
        // tipsLayout, slot 4 (tvLoginNotOk) becomes loginNotOkText and slot 3 (tvLoginOk) becomes
        // loginOkText.
        super(component, root, 0
                , (ConstraintLayout) bindings[1]
                , (RecyclerView) bindings[6]
                , (TmdRefreshView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the inflation tag, then setRootTag attaches this binding to the root view so it
        // can be found from that view.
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
            // The constructor's call replaces the initial -1 with 1, and requestRebind schedules
            // the bind that resets it to 0.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for any id, so no observed change triggers a rebind.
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
