/*
 * A binding whose layout has no expressions: the root itself is the only view code reaches and the
 * activity is merely stored, so nothing is ever pending or executed.
 */
package app.account.main.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.base.account.feature.t_bind_phone.TBindPhoneActivity;

/**
 * Binding of tmd_t_bind_phone_activity: the root FrameLayout holds the third-party bind-phone page.
 */
public class TBindPhoneBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout fragmentContainer;

    @Nullable
    public TBindPhoneActivity mActivity;

    public TBindPhoneBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The layout's root must be a FrameLayout, or this cast throws.
        fragmentContainer = (FrameLayout) root;
        // Clearing the layout tag and then calling setRootTag records this binding on the root
        // view.
        root.setTag(null);
        setRootTag(root);
    }

    /**
     * Only stores the activity; no rebind is requested because no expression reads it.
     */
    public void setActivity(@Nullable TBindPhoneActivity activity) {
        mActivity = activity;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    // No expressions: nothing to execute.
    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
