/*
 * Keeps the phone EditText and the handler's phone ObservableField in step both ways, and wires
 * the send-code button to the handler. Setting a handler, or a change in its phone field, raises a
 * dirty bit and requests a rebind. executeBindings then takes and clears the bits under the
 * instance lock and pushes only what those bits touch. Edits typed into the EditText flow back
 * through phoneEditListener, which the first full pass installs as the text watcher. The dirty
 * word is shared by the setter, onFieldChange and executeBindings.
 */
package app.account.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.chat.app.R;

import app.account.retrievepwd.RetrievePwdFragment;

/**
 * Binding of tmd_retrieve_pwd_fragment: the phone input is two-way bound to the handler's phone
 * field, and send-code calls the handler's click handler.
 */
public class RetrievePwdBindingImpl extends RetrievePwdBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The numbers are the binding-array slots the mapped views land in; slot 0 is the root, so
        // the array holds 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.clearButton, 2);
        sViewsWithIds.put(R.id.phoneEdit, 3);
        sViewsWithIds.put(R.id.sendCodeButton, 4);
    }

    // views
    @NonNull
    public final LinearLayout mboundView0;

    /** Bits 0x1 phone field, 0x2 handler, 0x4 full rebind. All set: pending until the first pass. */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public RetrievePwdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 5-slot array: index 0 is the root and 1 to 4 come
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public RetrievePwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only slot 0, the phone field.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (EditText) bindings[3]
            , (TextView) bindings[4]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag has done its job once the binding exists.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll sets only 0x4, so the first pass sets the text, installs the watcher and
        // wires the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone enters every branch of executeBindings, so the other bits need not be
            // kept.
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
    public void setHandler(@Nullable RetrievePwdFragment handler) {
        this.mHandler = handler;
        synchronized (this) {
            // 0x2 reruns the phone read (mask 0x7) and the click listener (mask 0x6), but not the
            // watcher install (mask 0x4).
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the handler's phone field; fieldId 0 means the whole value changed.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class that a rebind is needed.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a change that lands during this pass sets a
        // fresh bit and gets a pass of its own.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RetrievePwdFragment handler = this.mHandler;
        ObservableField<String> phoneField = null;
        String phoneGet = null;

        // Example: after setHandler the flags are 0x2; 0x2 & 0x7 is nonzero, so the field is
        // reread and re-registered, while 0x2 & 0x4 is 0, so the watcher stays as it is.
        if ((dirtyFlags & 0x7L) != 0) {
            phoneField = handler != null ? handler.phone : null;
            // Moves the slot-0 observer to the current handler's field, or drops it on null, so a
            // replaced handler's field no longer triggers rebinds.
            updateRegistration(0, phoneField);
            phoneGet = phoneField != null ? phoneField.get() : null;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // With no handler, or no value in the field, phoneGet is null and that null is what
            // gets set as the text.
            TextViewBindingAdapter.setText(this.phoneEdit, phoneGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.phoneEdit, null, null, null, phoneEditListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null handler clears the listener rather than leaving the old one in place.
            this.sendCodeButton.setOnClickListener(handler == null ? null : handler::onSendCodeClick);
        }
    }

    // writes the edited phone text back to the handler
    public InverseBindingListener phoneEditListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each text change. The set below fires onFieldChange on slot 0, so a rebind
            // follows; TextViewBindingAdapter.setText skips text that is unchanged.
            String data = TextViewBindingAdapter.getTextString(phoneEdit);
            RetrievePwdFragment handler = mHandler;
            // The handler is read at the moment of the edit; with no handler, or a null phone
            // field, the edit is dropped.
            if (handler != null && handler.phone != null) {
                handler.phone.set(data);
            }
        }
    };
}
