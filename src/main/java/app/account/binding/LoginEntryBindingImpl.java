/*
 * Data binding for the SMS login entry page that keeps the phone input and the fragment's phone
 * field in step both ways and wires the next and register buttons to the fragment. Setters and
 * field changes only set bits in mDirtyFlags and call requestRebind. executeBindings later reads
 * and clears those bits under the lock and pushes only the parts they mark. The phone field is
 * observed through slot 0, so its changes come back through onFieldChange, while edits in the view
 * go back through phoneInputListener.
 */
package app.account.binding;

import android.util.SparseIntArray;
import android.view.View;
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
import com.oblaria.androidutils.widget.edittext.TmdEditText;
import com.oblaria.androidutils.widget.titlebar.WtTitleBar;

import app.account.entry.LoginEntryFragment;

/**
 * Binding of tmd_login_entry_fragment: the phone input is two-way bound to the fragment's phone
 * field, next and register call the fragment's click handlers.
 */
public class LoginEntryBindingImpl extends LoginEntryBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Values 1 to 6 are the slots mapBindings fills in its result array; slot 0 is the root,
        // so the constructor reads bindings[1] to bindings[6] in this order.
        sViewsWithIds.put(R.id.topView, 1);
        sViewsWithIds.put(R.id.titleBar, 2);
        sViewsWithIds.put(R.id.phoneInput, 3);
        sViewsWithIds.put(R.id.clearButton, 4);
        sViewsWithIds.put(R.id.nextButton, 5);
        sViewsWithIds.put(R.id.registerView, 6);
    }

    // views
    @NonNull
    public final LinearLayout mboundView0;

    /** Bits 0x1 phone field, 0x2 fragment, 0x4 full rebind. All set: pending until the first pass. */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public LoginEntryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of that array: the root plus the six id'd views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public LoginEntryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the fragment's phone field.
        super(bindingComponent, root, 1
            , (View) bindings[1]
            , (WtTitleBar) bindings[2]
            , (TmdEditText) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag has done its job once the binding exists.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with the full-rebind bit, so the first pass installs the text watcher and title
        // text and pushes the phone text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x4 alone makes executeBindings redo every part, since each
            // of its tests includes bit 0x4.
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
    public void setFragment(@Nullable LoginEntryFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the fragment's phone field; fieldId 0 means the whole value changed.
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
        LoginEntryFragment fragment = this.fragment;
        ObservableField<String> phoneField = null;
        String phoneGet = null;
        NextClickListener nextListener = null;
        RegisterClickListener registerListener = null;

        if ((dirtyFlags & 0x7L) != 0) {
            phoneField = fragment != null ? fragment.phone : null;
            // Moves the observer in slot 0 to the current fragment's field, or drops it when there
            // is no fragment, so a later set on the field marks bit 0x1.
            updateRegistration(0, phoneField);
            phoneGet = phoneField != null ? phoneField.get() : null;
        }
        // Listeners are built only for a non-null fragment; otherwise they stay null and the
        // buttons lose their click handlers below.
        if ((dirtyFlags & 0x6L) != 0 && fragment != null) {
            if (nextClickListener == null) {
                nextClickListener = new NextClickListener();
            }
            // One listener object is kept and rebound, so changing the fragment swaps its target
            // rather than allocating a new one.
            nextListener = nextClickListener.bind(fragment);
            if (registerClickListener == null) {
                registerClickListener = new RegisterClickListener();
            }
            registerListener = registerClickListener.bind(fragment);
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the text already matches,
            // which ends the loop from watcher to field to rebind.
            TextViewBindingAdapter.setText(this.phoneInput, phoneGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Installed once, on the full rebind; the listener reads the fragment at each change,
            // so a new fragment needs no new watcher.
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, phoneInputListener);
            // The title bar's right text leads to password login.
            TextViewBindingAdapter.setText(this.titleBar.getTvRight(), "密码登录");
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.nextButton.setOnClickListener(nextListener);
            this.registerView.setOnClickListener(registerListener);
        }
    }

    // writes the edited phone text back to the fragment
    public InverseBindingListener phoneInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String data = TextViewBindingAdapter.getTextString(phoneInput);
            LoginEntryFragment fragment1 = fragment;
            // Edits made before any fragment is set are not stored anywhere.
            if (fragment1 != null && fragment1.phone != null) {
                fragment1.phone.set(data);
            }
        }
    };

    public NextClickListener nextClickListener;
    public RegisterClickListener registerClickListener;

    public static class NextClickListener implements View.OnClickListener {
        public LoginEntryFragment value;

        public NextClickListener bind(LoginEntryFragment value) {
            this.value = value;
            // Returning null for a null fragment lets the caller pass the result straight to
            // setOnClickListener to clear it.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onNextClick(view);
        }
    }

    public static class RegisterClickListener implements View.OnClickListener {
        public LoginEntryFragment value;

        public RegisterClickListener bind(LoginEntryFragment value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onRegisterClick(view);
        }
    }
}
