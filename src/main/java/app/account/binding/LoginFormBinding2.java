/*
 * Binds a login form layout to a BindEmailFragment presenter with Android data binding. The
 * presenter's observable phone, account, password and code strings are pushed into four inputs,
 * and four inverse listeners write user edits back, so model and views stay in step. One long of
 * dirty bits records what changed: 0x1 to 0x40 for the seven observed fields, 0x80 for a new
 * presenter and 0x100 for a full rebind; executeBindings adds higher bits as it goes to decide
 * which values it must read. The login button is enabled only when password, phone, account and
 * code are all non-empty and the agreement is checked.
 */
package app.account.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.base.account.widget.ProtocolView;
import com.base.account.widget.ThirdPartyLoginView;
import com.oblaria.androidutils.widget.edittext.TmdEditText;
import com.oblaria.androidutils.widget.qmui.TmdShadowLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import app.account.core.BindingIds;
import app.res.ViewIds;
import app.account.register.BindEmailFragment;

public class LoginFormBinding2 extends AbstractLoginBinding {
    /**
     * There are no included layouts; sViewsWithIds maps view ids that carry no binding tag to
     * their slots in the bindings array.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final QMUIRoundButton loginButton;

    /**
     * Click listener holders are created lazily in executeBindings and then reused across rebinds,
     * only repointed at the current presenter.
     */
    @Nullable
    public ResetClickListener resetListener;

    @Nullable
    public LoginClickListener loginListener;

    @Nullable
    public ProtocolClickListener protocolListener;

    @Nullable
    public RegisterClickListener registerListener;

    @Nullable
    public SubmitClickListener submitListener;

    /**
     * Runs after the user edits phoneInput and copies its text into the presenter's phoneText; it
     * reads presenter when it fires, so it follows a presenter set later, and it does nothing
     * while the presenter or its field is null.
     */
    public InverseBindingListener phoneWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(phoneInput);
            BindEmailFragment viewModel = presenter;
            boolean changed = true;
            if (!((viewModel != null ? changed : false) && viewModel.phoneText != null)) {
                return;
            }
            viewModel.phoneText.set(value);
        }
    };

    /**
     * Copies codeInput's text into accountText, the same field executeBindings displays in
     * codeInput.
     */
    public InverseBindingListener accountWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(codeInput);
            BindEmailFragment viewModel = presenter;
            boolean changed = true;
            if (!((viewModel != null ? changed : false) && viewModel.accountText != null)) {
                return;
            }
            viewModel.accountText.set(value);
        }
    };

    /**
     * Copies passwordInput's text into passwordText, whose emptiness drives submitLayout
     * visibility, loginText and the button checks.
     */
    public InverseBindingListener passwordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(passwordInput);
            BindEmailFragment viewModel = presenter;
            boolean changed = true;
            if (!((viewModel != null ? changed : false) && viewModel.passwordText != null)) {
                return;
            }
            viewModel.passwordText.set(value);
        }
    };

    /**
     * Copies confirmInput's text into codeText, the last text field checked before the agreement.
     */
    public InverseBindingListener codeWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(confirmInput);
            BindEmailFragment viewModel = presenter;
            boolean changed = true;
            if (!((viewModel != null ? changed : false) && viewModel.codeText != null)) {
                return;
            }
            viewModel.codeText.set(value);
        }
    };

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x100, so the
     * first pass binds everything, watchers included.
     */
    public long mDirtyFlags = -1L;

    public LoginFormBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 21 slots: views tagged for binding take slots 0 to 10 and the ids
        // listed in sViewsWithIds take 11 to 20.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    public LoginFormBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the count of observable fields this binding can register, matching local ids 0
        // to 6 in onFieldChange.
        super(bindingComponent, root, 7
              , (TmdEditText)bindings[4]
              , (TmdEditText)bindings[6]
              , (TmdEditText)bindings[2]
              , (TmdEditText)bindings[7]
              , (TmdShadowLayout)bindings[3]
              , (ImageView)bindings[12]
              , (TmdShadowLayout)bindings[15]
              , (TmdShadowLayout)bindings[16]
              , (TmdShadowLayout)bindings[19]
              , (TmdShadowLayout)bindings[14]
              , (TmdShadowLayout)bindings[17]
              , (ProtocolView)bindings[18]
              , (FrameLayout)bindings[11]
              , (ThirdPartyLoginView)bindings[20]
              , (TextView)bindings[8]
              , (TextView)bindings[10]
              , (TextView)bindings[5]
              , (TextView)bindings[13]
              , (TextView)bindings[1]
              );
        // Clears the tags the layout left on the bound views, then tags the root with this binding
        // and schedules the first full bind.
        this.phoneInput.setTag(null);
        this.codeInput.setTag(null);
        this.passwordInput.setTag(null);
        this.confirmInput.setTag(null);
        this.submitLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loginButton = (QMUIRoundButton) bindings[9];
        this.loginButton.setTag(null);
        this.sendCodeText.setTag(null);
        this.timerText.setTag(null);
        this.loginText.setTag(null);
        this.errorText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is set, including bits from a change that arrived after
        // executeBindings last cleared the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, dropping other pending bits, since 0x100 is in every mask
        // executeBindings tests and so re-reads every field anyway.
        synchronized(this) {
            // 0x100 marks a full rebind, including the text watchers
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids are the ones passed to updateRegistration in executeBindings; each handler
        // sets that field's dirty bit, a true result asks the framework to rebind, and an unknown
        // id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeCodeText((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelData((AbstractLoginBinding) object, fieldId);
            case 2:
                return onChangePasswordText((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeLoginEnabled((ObservableField<Boolean>) object, fieldId);
            case 4:
                return onChangeProtocolChecked((ObservableField<Boolean>) object, fieldId);
            case 5:
                return onChangeAccountText((ObservableField<String>) object, fieldId);
            case 6:
                return onChangePhoneText((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable BindEmailFragment ViewModel) {
        // Bit 0x80 is in every value mask of executeBindings, so a new presenter makes it re-read
        // all fields and replace all five click listeners.
        this.presenter = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    /**
     * Each onChange handler reacts only to BindingIds._all, a whole-object change; this one sets
     * 0x2 for the presenter's login binding, which only feeds the agreement check.
     */
    public final boolean onChangeViewModelData(AbstractLoginBinding ViewModelData, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x10 lies in mask 0x1f7, so ticking or clearing the agreement reruns the fill chain and
     * refreshes the button.
     */
    public final boolean onChangeProtocolChecked(ObservableField<Boolean> ProtocolChecked, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x8 lies outside 0x1f7, so a loginEnabled change alone refreshes only loginText through mask
     * 0x18c.
     */
    public final boolean onChangeLoginEnabled(ObservableField<Boolean> LoginEnabled, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x40 makes phoneInput refresh through mask 0x1c0 and reruns the fill chain.
     */
    public final boolean onChangePhoneText(ObservableField<String> PhoneText, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x20 makes codeInput refresh through mask 0x1a0 and reruns the fill chain.
     */
    public final boolean onChangeAccountText(ObservableField<String> AccountText, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x4 refreshes passwordInput and submitLayout through 0x184 and loginText through 0x18c.
     */
    public final boolean onChangePasswordText(ObservableField<String> PasswordText, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x1 refreshes confirmInput through mask 0x181.
     */
    public final boolean onChangeCodeText(ObservableField<String> CodeText, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so a change during this pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindEmailFragment viewModel = presenter;
        LoginClickListener loginClick;
        ResetClickListener resetClick;
        ObservableField<String> accountTextObject;
        ProtocolClickListener protocolClick;
        RegisterClickListener registerClick;
        boolean passwordNotEmpty;
        String passwordTextGet;
        int submitVisibility;
        ObservableField<String> phoneTextObject;
        String phoneTextGet;
        String accountTextGet;
        ObservableField<String> codeTextObject;
        String codeTextGet;
        SubmitClickListener submitClick;
        // 0x1ff covers every base bit; with none set there is nothing to bind and every value
        // stays null or false.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // codeText is read when it, the presenter or a full rebind is dirty, and re-registered
            // under local id 0 so later changes reach onFieldChange.
            if ((dirtyFlags & 0x181L) != 0) {
                if (viewModel != null) {
                    codeTextObject = viewModel.codeText;
                } else {
                    codeTextObject = null;
                }
                this.updateRegistration(0, codeTextObject);
                if (codeTextObject != null) {
                    codeTextGet = codeTextObject.get();
                } else {
                    codeTextGet = null;
                }
            } else {
                codeTextObject = null;
                codeTextGet = null;
            }
            // Listeners are rebuilt only for a new presenter or full rebind; with no presenter all
            // five stay null and the views lose their click handlers.
            if ((dirtyFlags & 0x180L) != 0 && viewModel != null) {
                ResetClickListener resetValue = resetListener;
                if (resetValue == null) {
                    resetValue = new ResetClickListener();
                    resetListener = resetValue;
                }
                resetClick = resetValue.setValue(viewModel);
                LoginClickListener loginValue = loginListener;
                if (loginValue == null) {
                    loginValue = new LoginClickListener();
                    loginListener = loginValue;
                }
                loginClick = loginValue.setValue(viewModel);
                ProtocolClickListener protocolValue = protocolListener;
                if (protocolValue == null) {
                    protocolValue = new ProtocolClickListener();
                    protocolListener = protocolValue;
                }
                protocolClick = protocolValue.setValue(viewModel);
                RegisterClickListener registerValue = registerListener;
                if (registerValue == null) {
                    registerValue = new RegisterClickListener();
                    registerListener = registerValue;
                }
                registerClick = registerValue.setValue(viewModel);
                SubmitClickListener submitValue = submitListener;
                if (submitValue == null) {
                    submitValue = new SubmitClickListener();
                    submitListener = submitValue;
                }
                submitClick = submitValue.setValue(viewModel);
            } else {
                registerClick = null;
                protocolClick = null;
                submitClick = null;
                resetClick = null;
                loginClick = null;
            }
            // passwordText is read on any dirty bit because its emptiness gates submitLayout,
            // loginText and the start of the fill chain.
            ObservableField<String> passwordTextObject;
            if (viewModel != null) {
                passwordTextObject = viewModel.passwordText;
            } else {
                passwordTextObject = null;
            }
            this.updateRegistration(2, passwordTextObject);
            if (passwordTextObject != null) {
                passwordTextGet = passwordTextObject.get();
            } else {
                passwordTextGet = null;
            }
            passwordNotEmpty = !TextUtils.isEmpty(passwordTextGet);
            // Branch bits pick which conditional values are read later: 0x4000 lets phoneText be
            // checked, 0x2000 records the empty case.
            if ((dirtyFlags & 0x1f7L) != 0) {
                if (passwordNotEmpty) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            // 0x10000 lets loginEnabled be read only when the password is non-empty and a
            // loginText bit from 0x18c is set.
            if ((dirtyFlags & 0x18cL) != 0) {
                if (passwordNotEmpty) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                dirtyFlags |= passwordNotEmpty ? 0x100000L : 0x80000L;
            }
            // Example: passwordText "abc" gives VISIBLE; null or "" gives GONE.
            if ((dirtyFlags & 0x184L) != 0) {
                if (passwordNotEmpty) {
                    submitVisibility = View.VISIBLE;
                } else {
                    submitVisibility = View.GONE;
                }
            } else {
                submitVisibility = 0;
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                if (viewModel != null) {
                    accountTextObject = viewModel.accountText;
                } else {
                    accountTextObject = null;
                }
                this.updateRegistration(5, accountTextObject);
                if (accountTextObject != null) {
                    accountTextGet = accountTextObject.get();
                } else {
                    accountTextGet = null;
                }
            } else {
                accountTextGet = null;
                accountTextObject = null;
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                if (viewModel != null) {
                    phoneTextObject = viewModel.phoneText;
                } else {
                    phoneTextObject = null;
                }
                this.updateRegistration(6, phoneTextObject);
                if (phoneTextObject != null) {
                    phoneTextGet = phoneTextObject.get();
                } else {
                    phoneTextGet = null;
                }
            } else {
                phoneTextGet = null;
                phoneTextObject = null;
            }
        } else {
            loginClick = null;
            submitVisibility = 0;
            phoneTextObject = null;
            codeTextObject = null;
            codeTextGet = null;
            passwordTextGet = null;
            passwordNotEmpty = false;
            registerClick = null;
            protocolClick = null;
            submitClick = null;
            accountTextObject = null;
            resetClick = null;
            phoneTextGet = null;
            accountTextGet = null;
        }
        boolean loginNotEnabled;
        if ((dirtyFlags & 0x10000L) != 0) {
            ObservableField<Boolean> loginEnabledObject;
            if (viewModel != null) {
                loginEnabledObject = viewModel.loginEnabled;
            } else {
                loginEnabledObject = null;
            }
            this.updateRegistration(3, loginEnabledObject);
            // safeUnbox turns a null Boolean into false, so a missing loginEnabled counts as not
            // enabled and loginNotEnabled becomes true.
            loginNotEnabled = !ViewDataBinding.safeUnbox(loginEnabledObject != null ? loginEnabledObject.get() : null);
        } else {
            loginNotEnabled = false;
        }
        // each filled field unlocks the check of the next one; the login button also needs the accepted protocol
        boolean phoneFilled;
        // phoneText is fetched again from the presenter so phoneFilled is known even when only the
        // password bit was dirty.
        if ((dirtyFlags & 0x4000L) != 0) {
            if (viewModel != null) {
                phoneTextObject = viewModel.phoneText;
            }
            this.updateRegistration(6, phoneTextObject);
            if (phoneTextObject != null) {
                phoneTextGet = phoneTextObject.get();
            }
            phoneFilled = !TextUtils.isEmpty(phoneTextGet);
        } else {
            phoneFilled = false;
        }
        long phoneFlags = dirtyFlags & 0x1f7L;
        if (phoneFlags != 0) {
            // An empty password forces phoneFilled false; a filled phone sets 0x1000 so
            // accountText is checked next.
            if (!passwordNotEmpty) {
                phoneFilled = false;
            }
            if (phoneFlags != 0) {
                if (phoneFilled) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        } else {
            phoneFilled = false;
        }
        boolean loginTextEnabled;
        if ((dirtyFlags & 0x18cL) != 0) {
            // loginText is enabled only when the password is non-empty and loginEnabled is not
            // true; password "a" with loginEnabled null gives true.
            loginTextEnabled = !passwordNotEmpty ? false : loginNotEnabled;
        } else {
            loginTextEnabled = false;
        }
        boolean accountFilled;
        if ((dirtyFlags & 0x1000L) != 0) {
            if (viewModel != null) {
                accountTextObject = viewModel.accountText;
            }
            this.updateRegistration(5, accountTextObject);
            if (accountTextObject != null) {
                accountTextGet = accountTextObject.get();
            }
            accountFilled = !TextUtils.isEmpty(accountTextGet);
        } else {
            accountFilled = false;
        }
        long accountFlags = dirtyFlags & 0x1f7L;
        if (accountFlags != 0) {
            // An empty phone forces accountFilled false; a filled account sets 0x40000 so codeText
            // is read next.
            if (!phoneFilled) {
                accountFilled = false;
            }
            if (accountFlags != 0) {
                if (accountFilled) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
        } else {
            accountFilled = false;
        }
        boolean codeFilled;
        if ((dirtyFlags & 0x40000L) != 0) {
            if (viewModel != null) {
                codeTextObject = viewModel.codeText;
            }
            this.updateRegistration(0, codeTextObject);
            if (codeTextObject != null) {
                codeTextGet = codeTextObject.get();
            }
            codeFilled = !TextUtils.isEmpty(codeTextGet);
        } else {
            codeFilled = false;
        }
        long codeFlags = dirtyFlags & 0x1f7L;
        if (codeFlags != 0) {
            // Example: password "a", phone "1", account "" gives accountFilled false, 0x40000 is
            // never set, codeFilled stays false and the agreement below is not read.
            if (!accountFilled) {
                codeFilled = false;
            }
            if (codeFlags != 0) {
                if (codeFilled) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        } else {
            codeFilled = false;
        }
        boolean loginButtonEnabled;
        // The agreement flag comes from the presenter's login binding's protocolView; the binding
        // (id 1) and the flag (id 4) are both registered so ticking the agreement triggers a
        // rebind.
        if ((dirtyFlags & 0x400L) != 0) {
            AbstractLoginBinding loginBinding;
            if (viewModel != null) {
                loginBinding = viewModel.getLoginBinding();
            } else {
                loginBinding = null;
            }
            this.updateRegistration(1, loginBinding);
            ProtocolView protocolView;
            if (loginBinding != null) {
                protocolView = loginBinding.protocolView;
            } else {
                protocolView = null;
            }
            ObservableField<Boolean> agreementChecked;
            if (protocolView != null) {
                agreementChecked = protocolView.agreementChecked;
            } else {
                agreementChecked = null;
            }
            this.updateRegistration(4, agreementChecked);
            loginButtonEnabled = ViewDataBinding.safeUnbox(agreementChecked != null ? agreementChecked.get() : null);
        } else {
            loginButtonEnabled = false;
        }
        long loginButtonFlags = dirtyFlags & 0x1f7L;
        // The button ends up enabled only if password, phone, account and code are all non-empty
        // and agreementChecked is true.
        if (loginButtonFlags == 0 || !codeFilled) {
            loginButtonEnabled = false;
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            TextViewBindingAdapter.setText(this.phoneInput, phoneTextGet);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Watchers are installed only on a full rebind; they read presenter when they fire, so
            // a later setViewModel needs no reinstall.
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, phoneWatcher);
            TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, null, accountWatcher);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordWatcher);
            TextViewBindingAdapter.setTextWatcher(this.confirmInput, null, null, null, codeWatcher);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // codeInput shows accountText, matching accountWatcher, which writes codeInput back to
            // accountText.
            TextViewBindingAdapter.setText(this.codeInput, accountTextGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            TextViewBindingAdapter.setText(this.passwordInput, passwordTextGet);
            this.submitLayout.setVisibility(submitVisibility);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            TextViewBindingAdapter.setText(this.confirmInput, codeTextGet);
        }
        // loginButtonFlags holds bits from 0x1f7, so the button is refreshed on any change except
        // loginEnabled alone.
        if (loginButtonFlags != 0) {
            this.loginButton.setEnabled(loginButtonEnabled);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // Click routing: loginButton to onLoginClick, sendCodeText to onRegisterClick,
            // timerText to onProtocolClick, loginText to onResetClick and errorText to
            // onSubmitClick.
            this.loginButton.setOnClickListener(loginClick);
            this.sendCodeText.setOnClickListener(registerClick);
            this.timerText.setOnClickListener(protocolClick);
            this.loginText.setOnClickListener(resetClick);
            this.errorText.setOnClickListener(submitClick);
        }
        if ((dirtyFlags & 0x18cL) != 0) {
            this.loginText.setEnabled(loginTextEnabled);
        }
    }

    // Listener Stub Implementations
    public static class ResetClickListener implements android.view.View.OnClickListener {
        /**
         * Holds the presenter for click dispatch; setValue returns null for a null presenter, so
         * the view is left with no click listener.
         */
        public BindEmailFragment viewModel;
        public ResetClickListener setValue(BindEmailFragment viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached only after setValue received a non-null presenter, so viewModel is set
            // whenever this runs.
            this.viewModel.onResetClick(arg0);
        }
    }
    /**
     * Same pattern as ResetClickListener, forwarding clicks to onLoginClick.
     */
    public static class LoginClickListener implements android.view.View.OnClickListener {
        public BindEmailFragment viewModel;
        public LoginClickListener setValue(BindEmailFragment viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onLoginClick(arg0);
        }
    }
    /**
     * Same pattern, forwarding clicks to onProtocolClick.
     */
    public static class ProtocolClickListener implements android.view.View.OnClickListener {
        public BindEmailFragment viewModel;
        public ProtocolClickListener setValue(BindEmailFragment viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onProtocolClick(arg0);
        }
    }
    /**
     * Same pattern, forwarding clicks to onRegisterClick.
     */
    public static class RegisterClickListener implements android.view.View.OnClickListener {
        public BindEmailFragment viewModel;
        public RegisterClickListener setValue(BindEmailFragment viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onRegisterClick(arg0);
        }
    }
    /**
     * Same pattern, forwarding clicks to onSubmitClick.
     */
    public static class SubmitClickListener implements android.view.View.OnClickListener {
        public BindEmailFragment viewModel;
        public SubmitClickListener setValue(BindEmailFragment viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onSubmitClick(arg0);
        }
    }

        static {
        // Slots 11 to 20 are filled by view id and must match the constructor's casts, e.g. slot
        // 18 becomes the ProtocolView and slot 20 the ThirdPartyLoginView.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.overlayContainer, 11);
        sViewsWithIds.put(ViewIds.imageView, 12);
        sViewsWithIds.put(ViewIds.errorText, 13);
        sViewsWithIds.put(ViewIds.submitLayout, 14);
        sViewsWithIds.put(ViewIds.loginLayout, 15);
        sViewsWithIds.put(ViewIds.registerLayout, 16);
        sViewsWithIds.put(ViewIds.inviteLayout, 17);
        sViewsWithIds.put(ViewIds.protocolView, 18);
        sViewsWithIds.put(ViewIds.countdownLayout, 19);
        sViewsWithIds.put(ViewIds.thirdPartyLoginView, 20);
    }
}
