/*
 * Binds the reply bar layout: three ids map to slots 1 to 3 under a FrameLayout root, and the
 * constructor passes those views to the base class and keeps the root itself. It then clears the
 * root's marker tag, stores this binding on the root and marks it dirty. With no variables bound,
 * executeBindings only resets the flag that hasPendingBindings checks.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chat.app.R;

public class ReplyBarBinding extends ReplyBarBaseBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.statusBar, 1);
        sViewsWithIds.put(R.id.replyMsgTextTv, 2);
        sViewsWithIds.put(R.id.replyCancelIv, 3);
    }

    public final FrameLayout rootLayout;
    /**
     * -1 at construction, set to 1 by the constructor's invalidateAll, and cleared to 0 by
     * executeBindings.
     */
    public long dirtyFlags = -1L;

    public ReplyBarBinding(DataBindingComponent bindingComponent, View root) {
        // Size 4: slot 0 is the root FrameLayout, and slots 1 to 3 are the ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ReplyBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order (cancel icon, text, status bar), which reads
        // the slots in reverse as 3, 2, 1.
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (TextView) bindings[2]
                , (FrameLayout) bindings[1]
        );
        this.rootLayout = (FrameLayout) bindings[0];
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
            // Read under the lock that guards every write, so any thread sees the latest state.
            if (this.dirtyFlags != 0L)
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
