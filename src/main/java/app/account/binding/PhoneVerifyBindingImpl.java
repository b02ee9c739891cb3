/*
 * Data binding for the first change-phone step that keeps the code input and the fragment's code
 * field in step both ways and points get-code and confirm at the fragment. Setters and field
 * changes set bits in mDirtyFlags and call requestRebind. executeBindings reads and clears them
 * under the lock and updates only what they mark. Slot 0 observes the code field, so outside
 * changes arrive through onFieldChange and edits in the view return through codeEditListener.
 */
package app.account.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.chat.app.R;

import app.account.bind.phone.PhoneVerifyFragment;

/**
 * Binding of tmd_phone_verify_fragment: the code input is two-way bound to the fragment's code
 * field, get-code and confirm call the fragment's click handlers.
 */
public class PhoneVerifyBindingImpl extends PhoneVerifyBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The values are slots in the mapBindings result; slot 0 is the root, and the constructor
        // reads 1 to 12 in this order.
        sViewsWithIds.put(R.id.stepOneIcon, 1);
        sViewsWithIds.put(R.id.stepTwoIcon, 2);
        sViewsWithIds.put(R.id.stepThreeIcon, 3);
        sViewsWithIds.put(R.id.stepOneLine, 4);
        sViewsWithIds.put(R.id.stepTwoLine, 5);
        sViewsWithIds.put(R.id.stepOneText, 6);
        sViewsWithIds.put(R.id.stepTwoText, 7);
        sViewsWithIds.put(R.id.stepThreeText, 8);
        sViewsWithIds.put(R.id.hintText, 9);
        sViewsWithIds.put(R.id.codeEdit, 10);
        sViewsWithIds.put(R.id.getCodeText, 11);
        sViewsWithIds.put(R.id.confirmButton, 12);
    }

    // views
    @NonNull
    public final LinearLayout mboundView0;

    /** Bits 0x1 code field, 0x2 fragment, 0x4 full rebind. All set: pending until the first pass. */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public PhoneVerifyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root plus the twelve id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public PhoneVerifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (View) bindings[4]
            , (View) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (EditText) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag has done its job once the binding exists.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone is enough for a full pass, since every test in executeBindings includes
            // that bit.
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
    public void setFragment(@Nullable PhoneVerifyFragment fragment) {
        this.mFragment = fragment;
        synchronized (this) {
            // Bit 0x2 makes executeBindings re-read the code field from the new fragment and
            // rebuild both click listeners.
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the fragment's code field; fieldId 0 means the whole value changed.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PhoneVerifyFragment fragment = this.mFragment;
        ObservableField<String> codeField = null;
        String codeGet = null;

        if ((dirtyFlags & 0x7L) != 0) {
            codeField = fragment != null ? fragment.code : null;
            // Moves the slot-0 observer onto the new fragment's code field, or drops it when the
            // fragment is null.
            updateRegistration(0, codeField);
            codeGet = codeField != null ? codeField.get() : null;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The adapter skips the view when its text already matches, so an edit that came from
            // the view does not rewrite it.
            TextViewBindingAdapter.setText(this.codeEdit, codeGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Set only on the full pass; the listener looks up mFragment at each edit, so it stays
            // valid across fragment changes.
            TextViewBindingAdapter.setTextWatcher(this.codeEdit, null, null, null, codeEditListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A method reference makes a new listener on each fragment or full rebind; a null
            // fragment clears both handlers.
            this.getCodeText.setOnClickListener(fragment == null ? null : fragment::onGetCodeClick);
            this.confirmButton.setOnClickListener(fragment == null ? null : fragment::onConfirmClick);
        }
    }

    // writes the edited code back to the fragment
    public InverseBindingListener codeEditListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String data = TextViewBindingAdapter.getTextString(codeEdit);
            PhoneVerifyFragment fragment = mFragment;
            // Edits made while no fragment is bound are dropped.
            if (fragment != null && fragment.code != null) {
                fragment.code.set(data);
            }
        }
    };
}
