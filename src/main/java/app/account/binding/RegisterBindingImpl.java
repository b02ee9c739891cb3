/*
 * Data binding for the register page that pairs five text inputs with five string fields on the
 * presenter, both ways, and points five clickable views at the presenter's handlers. Each field
 * sits in its own observable slot 0 to 4 with dirty bit 1 << slot; 0x20 marks a new presenter and
 * 0x40 a full rebind. executeBindings reads and clears the bits under the lock. For each slot it
 * re-registers and pushes text only when that slot's bit, the presenter bit or the full bit is
 * set. textListener writes view edits back to the matching field.
 */
package app.account.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.base.account.widget.ProtocolView;
import com.base.account.widget.ThirdPartyLoginView;
import com.chat.app.R;
import com.oblaria.androidutils.widget.edittext.TmdEditText;
import com.oblaria.androidutils.widget.qmui.TmdShadowLayout;

import app.account.register.RegisterFragment;

/**
 * Binding of tmd_register_fragment: the account (or phone), SMS code, both passwords and the
 * invite code are two-way bound to the fragment's fields; get-code, submit, the login link, the
 * SMS-login label and the e-mail label (to the bind-email page) call the fragment's click handlers.
 */
public class RegisterBindingImpl extends AbstractLoginBinding2 {
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Values 1 to 22 are slots in the mapBindings result; slot 0 is the root, and the
        // constructor casts each slot to the type the base class expects.
        sViewsWithIds.put(R.id.phoneLabel, 1);
        sViewsWithIds.put(R.id.accountLabel, 2);
        sViewsWithIds.put(R.id.optionLayout, 3);
        sViewsWithIds.put(R.id.accountEdit, 4);
        sViewsWithIds.put(R.id.agreementLayout, 5);
        sViewsWithIds.put(R.id.codeEdit, 6);
        sViewsWithIds.put(R.id.loginLayout, 7);
        sViewsWithIds.put(R.id.phoneEdit, 8);
        sViewsWithIds.put(R.id.passwordLabel, 9);
        sViewsWithIds.put(R.id.resetLayout, 10);
        sViewsWithIds.put(R.id.passwordEdit, 11);
        sViewsWithIds.put(R.id.countdownLayout, 12);
        sViewsWithIds.put(R.id.confirmEdit, 13);
        sViewsWithIds.put(R.id.confirmSuffix, 14);
        sViewsWithIds.put(R.id.inviteLayout, 15);
        sViewsWithIds.put(R.id.inviteEdit, 16);
        sViewsWithIds.put(R.id.errorText, 17);
        sViewsWithIds.put(R.id.protocolView, 18);
        sViewsWithIds.put(R.id.submitLayout, 19);
        sViewsWithIds.put(R.id.timerText, 20);
        sViewsWithIds.put(R.id.thirdPartyLayout, 21);
        sViewsWithIds.put(R.id.thirdPartyLogin, 22);
    }

    // views
    @NonNull
    public final ScrollView mboundView0;
    /**
     * confirmEdit is not passed to the base class, so the constructor reads slot 13 into this
     * field itself.
     */
    @NonNull
    public final TmdEditText confirmEdit;

    /** Bits 0x1-0x10 the five text fields, 0x20 presenter, 0x40 full rebind. */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public RegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots: the root plus the 22 id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    public RegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observable slots, one per text field.
        super(bindingComponent, root, 5
            , (TmdEditText) bindings[8]
            , (TmdEditText) bindings[6]
            , (TmdEditText) bindings[11]
            , (TmdEditText) bindings[4]
            , (TmdEditText) bindings[16]
            , (TmdShadowLayout) bindings[5]
            , (ImageView) bindings[14]
            , (TmdShadowLayout) bindings[19]
            , (TmdShadowLayout) bindings[7]
            , (TmdShadowLayout) bindings[10]
            , (TmdShadowLayout) bindings[12]
            , (TmdShadowLayout) bindings[15]
            , (TmdShadowLayout) bindings[3]
            , (ProtocolView) bindings[18]
            , (FrameLayout) bindings[21]
            , (ThirdPartyLoginView) bindings[22]
            , (TextView) bindings[1]
            , (TextView) bindings[20]
            , (TextView) bindings[2]
            , (TextView) bindings[9]
            , (TextView) bindings[17]
        );
        this.mboundView0 = (ScrollView) bindings[0];
        this.confirmEdit = (TmdEditText) bindings[13];
        // The root's layout tag has done its job once the binding exists.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 alone forces every part, since each test in executeBindings includes that bit.
            mDirtyFlags = 0x40L;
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
    public void setPresenter(@Nullable RegisterFragment presenter) {
        this.viewModelPresenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0-4: phone, verifyCode, password, confirmPassword, inviteCode.
        if (localFieldId >= 0 && localFieldId < 5 && fieldId == 0) {
            synchronized (this) {
                // Example: slot 2 (password) sets 1 << 2 = 0x4, so the next pass reloads only the
                // password view.
                mDirtyFlags |= 1L << localFieldId;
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
        RegisterFragment presenter = this.viewModelPresenter;
        // The slots stay null when there is no presenter, so the loop below drops their observers
        // and empties the views.
        ObservableField<?>[] fields = new ObservableField<?>[5];
        // views[i] is the input shown for fields[i]; textListener pairs slots with the same views,
        // so reads and writes stay on one input per field.
        TextView[] views = {codeEdit, phoneEdit, passwordEdit, confirmEdit, inviteEdit};

        if ((dirtyFlags & 0x7fL) != 0 && presenter != null) {
            fields[0] = presenter.phone;
            fields[1] = presenter.verifyCode;
            fields[2] = presenter.password;
            fields[3] = presenter.confirmPassword;
            fields[4] = presenter.inviteCode;
        }
        for (int i = 0; i < 5; i++) {
            // Example: after setPresenter the flags are 0x20, which matches 0x60 for every i, so
            // all five slots re-register and refresh.
            if ((dirtyFlags & (0x60L | (1L << i))) != 0) {
                updateRegistration(i, fields[i]);
                // The cast is unchecked: the value of each field is taken to be a String.
                TextViewBindingAdapter.setText(views[i], fields[i] != null ? (String) fields[i].get() : null);
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Watchers go on only in the full pass; each reads viewModelPresenter at the time of
            // the edit.
            TextViewBindingAdapter.setTextWatcher(this.codeEdit, null, null, null, textListener(0));
            TextViewBindingAdapter.setTextWatcher(this.phoneEdit, null, null, null, textListener(1));
            TextViewBindingAdapter.setTextWatcher(this.passwordEdit, null, null, null, textListener(2));
            TextViewBindingAdapter.setTextWatcher(this.confirmEdit, null, null, null, textListener(3));
            TextViewBindingAdapter.setTextWatcher(this.inviteEdit, null, null, null, textListener(4));
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // A null presenter clears all five click handlers; a method reference makes new
            // listeners on each presenter or full pass.
            this.passwordLabel.setOnClickListener(presenter == null ? null : presenter::onGetCodeClick);
            this.submitLayout.setOnClickListener(presenter == null ? null : presenter::onRegisterSubmitClick);
            this.timerText.setOnClickListener(presenter == null ? null : presenter::onLoginClick);
            this.accountLabel.setOnClickListener(presenter == null ? null : presenter::onSmsLoginClick);
            this.phoneLabel.setOnClickListener(presenter == null ? null : presenter::onBackClick);
        }
    }

    /** Writes the edited text of slot back to the presenter's field. */
    private InverseBindingListener textListener(int slot) {
        return () -> {
            RegisterFragment presenter = viewModelPresenter;
            // Edits made before a presenter is set are not stored.
            if (presenter == null) {
                return;
            }
            // Must follow the same slot order as executeBindings, so each view writes back to the
            // field it displays.
            ObservableField<String> field = slot == 0 ? presenter.phone : slot == 1 ? presenter.verifyCode
                    : slot == 2 ? presenter.password : slot == 3 ? presenter.confirmPassword : presenter.inviteCode;
            TextView view = slot == 0 ? codeEdit : slot == 1 ? phoneEdit : slot == 2 ? passwordEdit
                    : slot == 3 ? confirmEdit : inviteEdit;
            field.set(TextViewBindingAdapter.getTextString(view));
        };
    }
}
