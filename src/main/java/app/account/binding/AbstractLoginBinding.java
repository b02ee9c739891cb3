/*
 * Abstract data-binding base for a login form that holds typed references to its inputs, buttons
 * and text views, so subclasses and callers can reach them without view lookups. The constructor
 * passes the binding component, root view and local field count to ViewDataBinding, then copies
 * the views it is given into public final fields. A subclass implements setViewModel, which
 * receives the BindEmailFragment presenter.
 */
package app.account.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.account.register.BindEmailFragment;

import com.base.account.widget.ProtocolView;
import com.base.account.widget.ThirdPartyLoginView;
import com.oblaria.androidutils.widget.edittext.TmdEditText;
import com.oblaria.androidutils.widget.qmui.TmdShadowLayout;

public abstract class AbstractLoginBinding extends ViewDataBinding {
    public final TmdEditText codeInput;
    public final TmdEditText passwordInput;
    public final TmdEditText confirmInput;
    @NonNull
    public final TmdEditText phoneInput;
    public final TextView timerText;
    public final TmdShadowLayout submitLayout;
    public final ProtocolView protocolView;
    public final FrameLayout overlayContainer;
    public final TextView sendCodeText;
    public final TextView loginText;
    public final TextView errorText;
    /**
     * The constructor does not assign this, so it stays null until other code sets it.
     */
    public BindEmailFragment presenter;
    public AbstractLoginBinding(
            Object bindingComponent
            , View root
            , int localFieldCount,

            TmdEditText phoneLayout,
            TmdEditText codeLayout,
            TmdEditText passwordLayout,
            TmdEditText confirmEdit,
            TmdShadowLayout loginLayout,
            ImageView logoImage,
            TmdShadowLayout layout_normal,
            TmdShadowLayout ll_style_one,
            TmdShadowLayout ll_style_two,
            TmdShadowLayout ll_style_three,
            TmdShadowLayout ll_style_four,
            ProtocolView protocolView,
            FrameLayout overlayContainer,
            ThirdPartyLoginView thirdPartyLoginView,
            TextView sendCodeText,
            TextView timerText,
            TextView gotoLoginText,
            TextView welcomeText,
            TextView errorText
    ) {
        super(bindingComponent, root, localFieldCount);
        // Parameter names differ from field names: phoneLayout becomes phoneInput and codeLayout
        // becomes codeInput, so a subclass must match arguments by position.
        this.phoneInput = phoneLayout;
        this.codeInput = codeLayout;
        this.passwordInput = passwordLayout;
        this.confirmInput = confirmEdit;

        // loginLayout is stored as submitLayout, and gotoLoginText later becomes loginText.
        this.submitLayout = loginLayout;
        this.protocolView = protocolView;
        this.overlayContainer = overlayContainer;
        this.sendCodeText = sendCodeText;
        this.timerText = timerText;
        this.loginText = gotoLoginText;
        this.errorText = errorText;
    }

    abstract public void setViewModel(@NonNull BindEmailFragment presenter);
}
