/*
 * Concrete data binding that keeps a login form's phone and code inputs, submit button and submit
 * layout in step with a LoginViewModel. Changes to the model's phone, code and agree observables,
 * and calls to setViewModel or invalidateAll, only set bits in dirtyFlags under a lock.
 * executeBindings later takes those bits, reads the model and pushes text, enabled state and click
 * listeners to the views. Two inverse listeners copy typed text back into the model's phone and
 * code fields, and that write sets the dirty bits again.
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

import app.account.core.BindingIds;
import app.res.ViewIds;
import app.account.main.feature.bindphone.LoginViewModel;

import com.oblaria.androidutils.widget.edittext.TmdEditText;
import com.oblaria.androidutils.widget.qmui.TmdShadowLayout;
import com.oblaria.androidutils.widget.titlebar.WtTitleBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class LoginFormBindingImpl extends LoginFormBinding {

    // Include
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps view ids to slots 5 to 12 of the 13-entry array that mapBindings fills; the second
        // constructor also reads slots 0 to 4.
        sViewsWithIds.put(ViewIds.container, 5);
        sViewsWithIds.put(ViewIds.iconImage, 6);
        sViewsWithIds.put(ViewIds.titleBar, 7);
        sViewsWithIds.put(ViewIds.titleText, 8);
        sViewsWithIds.put(ViewIds.tipText, 9);
        sViewsWithIds.put(ViewIds.thirdShadowLayout, 10);
        sViewsWithIds.put(ViewIds.firstShadowLayout, 11);
        sViewsWithIds.put(ViewIds.secondShadowLayout, 12);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final QMUIRoundButton submitButton;

    /**
     * Pending-work bits: 0x1 phone, 0x2 code, 0x4 agree, 0x8 new view model, 0x10 full refresh.
     * executeBindings adds 0x20 to 0x100 locally to record which way the code test went. The
     * invalidateAll call in the constructor replaces the initial -1 with 0x10.
     */
    public long dirtyFlags = -1L;

    public LoginFormBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public LoginFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observables this binding registers: slot 0 phone, slot 1 code,
        // slot 2 agree, matching the updateRegistration calls and the onFieldChange cases.
        super(bindingComponent, root, 3
                , (TmdEditText) bindings[2]
                , (TmdEditText) bindings[1]
                , (ImageView) bindings[6]
                , (TmdShadowLayout) bindings[11]
                , (TmdShadowLayout) bindings[12]
                , (TmdShadowLayout) bindings[10]
                , (FrameLayout) bindings[5]
                , (WtTitleBar) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[3]
                , (TextView) bindings[9]
        );

        this.phoneInput.setTag(null);
        this.codeInput.setTag(null);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.submitButton = (QMUIRoundButton) bindings[4];
        this.submitButton.setTag(null);
        this.submitLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {

        // localFieldId is the slot passed to updateRegistration. Only a whole-field change
        // (BindingIds._all) sets the matching bit and returns true, which asks the base class to
        // rebind; any other property id returns false.
        switch (localFieldId) {
            case 0: {
                return onFirstFieldChanged((ObservableField<String>) observable, fieldId);
            }
            case 1: {
                return onSecondFieldChanged((ObservableField<String>) observable, fieldId);
            }
            case 2: {
                return onAgreeChanged((ObservableField<Boolean>) observable, fieldId);
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel viewModel) {
        this.viewModel = viewModel;
        // Bit 0x8 lies inside every mask that reads the model, so all values and both click
        // listeners are refreshed on the next pass.
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    public final boolean onAgreeChanged(ObservableField<Boolean> agree, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onFirstFieldChanged(ObservableField<String> phone, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onSecondFieldChanged(ObservableField<String> code, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes and clears the pending bits under the lock, so changes that arrive during this
        // pass set fresh bits for the next pass.
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String codeGet = null;
        SubmitClickListener submitListener = null;
        String phoneGet = null;

        ObservableField<String> field0 = null;

        ObservableField<String> field1 = null;

        ObservableField<Boolean> field2 = null;
        ActionClickListener actionListener = null;
        boolean phoneIsEmpty = false;
        boolean codeIsEmpty = false;
        boolean buttonEnable = false;
        boolean layoutEnable = false;
        boolean buttonCanClick = false;

        LoginViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x1fL) != 0) {


            // The listener objects are created once and rebound to the current model. With a null
            // model, submitListener and actionListener stay null and the views lose their click
            // handlers.
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    if (submitClickListener == null) {
                        submitClickListener = new SubmitClickListener();
                    }
                    submitListener = submitClickListener.bind(viewModel);


                    if (actionClickListener == null) {
                        actionClickListener = new ActionClickListener();
                    }
                    actionListener = actionClickListener.bind(viewModel);
                }
            }

            if ((dirtyFlags & 0x19L) != 0) {

                {
                    field0 = viewModel != null ? viewModel.phone : null;
                }
                updateRegistration(0, field0);

                phoneGet = (field0 != null) ? field0.get() : null;
            }

            {
                // The code field is re-read and re-registered whenever any bit from 0x1 to 0x10 is
                // set, because both enabled states depend on it.
                field1 = viewModel != null ? viewModel.code : null;
            }
            updateRegistration(1, field1);

            codeGet = (field1 != null) ? field1.get() : null;
            // True when the code text is non-empty, that is, when TextUtils.isEmpty returns false.
            codeIsEmpty = !TextUtils.isEmpty(codeGet);

            // Records the result of the code test so the agree field is read only when it can
            // matter: 0x40 for non-empty code, 0x20 otherwise.
            if ((dirtyFlags & 0x1eL) != 0) {
                if (codeIsEmpty) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }

            // Same split for the button: 0x100 (code non-empty) causes the phone text to be read
            // below, and 0x80 skips that read.
            if ((dirtyFlags & 0x1bL) != 0) {
                if (codeIsEmpty) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }

        }

        // submitButton set button enable
        if ((dirtyFlags & 0x100L) != 0) {
            // When only the code changed, the 0x19 block was skipped and phoneGet is still null,
            // so the phone is fetched here for the button check. Example: phone "123", code
            // changes from "" to "4"; bit 0x2 leads to 0x40 and 0x100, phoneGet becomes "123", and
            // the button is enabled.
            if (viewModel != null) {
                field0 = viewModel.phone;
            }
            updateRegistration(0, field0);
            if (field0 != null) {
                phoneGet = field0.get();
            }

            phoneIsEmpty = !TextUtils.isEmpty(phoneGet);
        }

        // submitLayout can click
        if ((dirtyFlags & 0x40L) != 0) {
            {
                field2 = viewModel != null ? viewModel.agree : null;
            }
            updateRegistration(2, field2);

            // safeUnbox turns a null Boolean into false, so a null agree field or value gives true
            // here, and a true agree value gives false.
            buttonCanClick = !safeUnbox(field2 != null ? field2.get() : null);

        }
        // submitLayout enable
        if ((dirtyFlags & 0x1eL) != 0) {
            // Layout enabled means code non-empty and agree not true. For example, code "4" with
            // agree false gives true, while code "" gives false whatever agree holds.
            if (codeIsEmpty) {
                layoutEnable = buttonCanClick;
            } else {
                layoutEnable = false;
            }
        }
        // submitButton enable
        if ((dirtyFlags & 0x1bL) != 0) {
            if (codeIsEmpty) {
                buttonEnable = phoneIsEmpty;
            } else {
                buttonEnable = false;
            }
        }


        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.phoneInput, phoneGet);
        }
        // Text watchers are attached only on a full refresh. They read viewModel when the text
        // changes, so a later setViewModel needs no new watcher.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, firstFieldListener);
            TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, null, secondFieldListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.codeInput, codeGet);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            // submitButton.setEnabled
            this.submitButton.setEnabled(buttonEnable);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // submitButton.setOnClickListener
            this.submitButton.setOnClickListener(submitListener);
            // submitLayout.setOnClickListener
            this.submitLayout.setOnClickListener(actionListener);
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            // submitLayout.setEnabled
            this.submitLayout.setEnabled(layoutEnable);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x10 falls inside every mask in executeBindings, so this
            // one bit forces a full refresh.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    public static class SubmitClickListener implements View.OnClickListener {
        public LoginViewModel viewModel;

        public SubmitClickListener bind(LoginViewModel viewModel) {
            this.viewModel = viewModel;
            // A null model returns null, so setOnClickListener removes the handler instead of
            // installing one with no model behind it.
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onSubmitClick(view);
        }
    }

    public static class ActionClickListener implements View.OnClickListener {
        public LoginViewModel viewModel;

        public ActionClickListener bind(LoginViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onActionClick(view);
        }
    }

    // writes the edited phone text back to the view model
    public InverseBindingListener firstFieldListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Setting the field notifies its observers, which sets bit 0x1 through
            // onFirstFieldChanged and schedules a rebind that recomputes the button state.
            String data = TextViewBindingAdapter.getTextString(phoneInput);

            LoginViewModel viewModel1 = viewModel;

            if (viewModel1 != null) {
                ObservableField<String> phoneField = viewModel1.phone;
                if (phoneField != null) {
                    phoneField.set(data);
                }
            }
        }
    };

    // writes the edited code text back to the view model
    public InverseBindingListener secondFieldListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String data = TextViewBindingAdapter.getTextString(codeInput);

            LoginViewModel viewModel1 = viewModel;

            if (viewModel1 != null) {
                ObservableField<String> codeField = viewModel1.code;
                if (codeField != null) {
                    codeField.set(data);
                }
            }
        }
    };

    public SubmitClickListener submitClickListener;
    public LoginFormBindingImpl.ActionClickListener actionClickListener;
}
