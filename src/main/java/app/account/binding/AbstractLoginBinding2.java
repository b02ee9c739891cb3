/*
 * Abstract data-binding base for a login and register form layout. It holds final references to
 * the text inputs, labels, shadow layouts, protocol view and third-party container that a concrete
 * subclass takes from the layout's view map, plus a nullable presenter slot. A subclass passes the
 * views through the constructor, in parameter order, and implements setPresenter to attach a
 * RegisterFragment. The base stores these references and forwards localFieldCount to
 * ViewDataBinding, which uses it to size the observable fields a subclass may register.
 */
package app.account.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.base.account.widget.ProtocolView;
import com.base.account.widget.ThirdPartyLoginView;
import com.oblaria.androidutils.widget.edittext.TmdEditText;
import com.oblaria.androidutils.widget.qmui.TmdShadowLayout;

import app.account.register.RegisterFragment;

public abstract class AbstractLoginBinding2 extends ViewDataBinding {
    @NonNull
    public final TmdEditText phoneEdit;

    @NonNull
    public final TmdEditText codeEdit;

    @NonNull
    public final TmdEditText passwordEdit;

    @NonNull
    public final TmdEditText accountEdit;

    @NonNull
    public final TmdEditText inviteEdit;

    @NonNull
    public final TmdShadowLayout agreementLayout;

    @NonNull
    public final TmdShadowLayout submitLayout;

    @NonNull
    public final TmdShadowLayout loginLayout;

    @NonNull
    public final ProtocolView protocolView;

    @NonNull
    public final FrameLayout thirdPartyLayout;

    @NonNull
    public final TextView phoneLabel;

    @NonNull
    public final TextView timerText;

    @NonNull
    public final TextView accountLabel;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final TextView passwordLabel;

    @NonNull
    public final TmdShadowLayout registerLayout;
/**
 * Presenter slot shared with subclasses; it is nullable, so code reading it must handle a binding
 * with no RegisterFragment attached.
 */
@Nullable
        public RegisterFragment viewModelPresenter;

    public AbstractLoginBinding2(Object bindingComponent, View root, int localFieldCount
        , TmdEditText phoneEdit
        , TmdEditText codeEdit
        , TmdEditText passwordEdit
        , TmdEditText accountEdit
        , TmdEditText inviteEdit
        , TmdShadowLayout agreementLayout
        , ImageView confirmSuffix
        , TmdShadowLayout submitLayout
        , TmdShadowLayout loginLayout
        , TmdShadowLayout resetLayout
        , TmdShadowLayout countdownLayout
        , TmdShadowLayout inviteLayout
        , TmdShadowLayout optionLayout
        , ProtocolView protocolView
        , FrameLayout thirdPartyLayout
        , ThirdPartyLoginView thirdPartyLogin
        , TextView phoneLabel
        , TextView timerText
        , TextView accountLabel
        , TextView passwordLabel
        , TextView errorText
    ) {
        // localFieldCount tells ViewDataBinding how many observable fields the subclass may
        // register with updateRegistration.
        super(bindingComponent, root, localFieldCount);
        this.phoneEdit = phoneEdit;
        this.codeEdit = codeEdit;
        this.passwordEdit = passwordEdit;
        this.accountEdit = accountEdit;
        this.inviteEdit = inviteEdit;
        this.agreementLayout = agreementLayout;
        this.submitLayout = submitLayout;
        this.loginLayout = loginLayout;
        this.protocolView = protocolView;
        this.thirdPartyLayout = thirdPartyLayout;
        this.phoneLabel = phoneLabel;
        this.timerText = timerText;
        this.accountLabel = accountLabel;
        this.errorText = errorText;
        this.passwordLabel = passwordLabel;
        // The view passed as inviteLayout is the one kept in registerLayout; errorText is stored
        // before passwordLabel even though their parameters arrive in the opposite order, so
        // callers must follow the parameter list, not the field order.
        this.registerLayout = inviteLayout;
    }
    /**
     * Concrete bindings implement this to attach a RegisterFragment; the parameter is nullable, so
     * null must be accepted.
     */
    public abstract void setPresenter(@Nullable RegisterFragment ViewModel);

}
