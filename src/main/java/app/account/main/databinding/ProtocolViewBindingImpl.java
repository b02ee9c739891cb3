/*
 * Shows a ProtocolView's agreementChecked value on the checkbox and routes clicks on the row and
 * on the two links to that view. Setting the view, or a change in agreementChecked, raises a dirty
 * bit and requests a rebind. executeBindings then takes and clears the bits under the lock and
 * pushes only what they touch. The checkbox is one-way: nothing here writes its state back to
 * agreementChecked.
 */
package app.account.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.base.account.widget.ProtocolView;
import com.chat.app.R;

/**
 * Binding of tmd_protocol_view: the row toggles the agreement, the checkbox shows the view's
 * agreementChecked field, and the two links open the agreement and privacy pages.
 */
public class ProtocolViewBindingImpl extends ProtocolViewBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 of the bindings array; slot 0 is the root row, so the array holds 4.
        sViewsWithIds.put(R.id.checkBox, 1);
        sViewsWithIds.put(R.id.userAgreementText, 2);
        sViewsWithIds.put(R.id.privacyText, 3);
    }

    // views
    @NonNull
    public final LinearLayout mboundView0;

    /** Bits 0x1 agreementChecked, 0x2 protocolView, 0x4 full rebind. */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ProtocolViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ProtocolViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: slot 0, agreementChecked.
        super(bindingComponent, root, 1
            , (CheckBox) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag has done its job once the binding exists.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets 0x4, so the first pass sets the box and all three listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public void setProtocolView(@Nullable ProtocolView protocolView) {
        this.mProtocolView = protocolView;
        synchronized (this) {
            // 0x2 reruns the checked read (mask 0x7) and the listener branch (mask 0x6).
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the view's agreementChecked field; fieldId 0 means the whole value changed.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            // Only 0x1 is set, so the pass reruns the read and setChecked but not the listeners
            // (0x1 & 0x6 is 0).
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing under the lock means a change that lands during this pass gets a
            // pass of its own.
            mDirtyFlags = 0;
        }
        ProtocolView protocolView = this.mProtocolView;
        ObservableField<Boolean> checkedField = null;
        boolean checked = false;

        if ((dirtyFlags & 0x7L) != 0) {
            checkedField = protocolView != null ? protocolView.agreementChecked : null;
            // Moves the slot-0 observer to the current view's field, or drops it on null.
            updateRegistration(0, checkedField);
            // safeUnbox turns a null Boolean into false, so no view, no field or a null value each
            // leave the box unchecked.
            checked = checkedField != null && safeUnbox(checkedField.get());
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.checkBox.setChecked(checked);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Each listener is bound to the current view; a null view clears all three.
            this.mboundView0.setOnClickListener(protocolView == null ? null : protocolView::toggleAgreement);
            this.userAgreementText.setOnClickListener(protocolView == null ? null : protocolView::openUserAgreement);
            this.privacyText.setOnClickListener(protocolView == null ? null : protocolView::openPrivacyPolicy);
        }
    }
}
