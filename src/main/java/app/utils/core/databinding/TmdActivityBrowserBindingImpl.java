/*
 * Concrete binding of the browser layout. mapBindings walks the inflated tree once and puts each
 * view whose id is listed in sViewsWithIds into its slot of a five-slot array, with the root at
 * slot 0. The constructor passes slots 1 to 4 to the base class, then marks the binding dirty and
 * requests a rebind. executeBindings has nothing to bind and only clears the flag.
 */
package app.utils.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import h.x.a.i.ListenerWebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.chat.app.R;
import com.oblaria.androidutils.widget.titlebar.WtTitleBar;

/**
 * Binding of tmd_activity_browser: title bar, progress bar, container and web view.
 */
public class TmdActivityBrowserBindingImpl extends TmdActivityBrowserBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id is tied to an array slot: titleBar 1, progressBar 2, container 3, webView 4. The
        // constructor casts the slots back in that same pairing, so both places must change
        // together.
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.progressBar, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.webView, 4);
    }

    /** All bits set: pending until the first executeBindings. */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public TmdActivityBrowserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the array: the root plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public TmdActivityBrowserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[3]
            , (ProgressBar) bindings[2]
            , (WtTitleBar) bindings[1]
            , (ListenerWebView) bindings[4]
        );
        // The root's layout tag has done its job once the binding exists.
        root.setTag(null);
        // setRootTag ties the root view to this binding, so DataBindingUtil.getBinding on that
        // view can find it again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags, rather than ORing them, with bit 0, the only bit this layout
            // uses. Until now the field held all ones from its initializer.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a rebind is pending. This reads true from invalidateAll until
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // No variables and no expressions: executing only clears the dirty flags.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, returning false means a field change never triggers a rebind.
        return false;
    }
}
