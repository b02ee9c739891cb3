/*
 * Abstract data-binding base for the phone-and-code login form that holds the two inputs, the
 * icon, three shadow blocks, the container, the title bar, three texts and the bound view model. A
 * concrete subclass hands in the views found in the layout through the constructor and implements
 * setViewModel. Callers reach the views through these final fields.
 */
package app.account.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import app.account.main.feature.bindphone.LoginViewModel;
import com.oblaria.androidutils.widget.edittext.TmdEditText;
import com.oblaria.androidutils.widget.qmui.TmdShadowLayout;
import com.oblaria.androidutils.widget.titlebar.WtTitleBar;

/**
 * Base binding of the phone-and-code login form: both inputs, the submit text, the title bar and the three shadowed blocks; the view model drives the inputs and buttons.
 */
public abstract class LoginFormBinding extends ViewDataBinding {
    @NonNull
    public final TmdEditText codeInput;
    @NonNull
    public final TmdEditText phoneInput;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TmdShadowLayout firstShadowLayout;
    @NonNull
    public final TmdShadowLayout secondShadowLayout;
    @NonNull
    public final TmdShadowLayout thirdShadowLayout;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final WtTitleBar titleBar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView submitLayout;
    @NonNull
    public final TextView tipText;
    /**
     * Null until a view model is set, so code reading it must allow for null.
     */
    @Nullable
    public LoginViewModel viewModel;

    public abstract void setViewModel(@Nullable LoginViewModel viewModel);

    public LoginFormBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TmdEditText codeInput
            , TmdEditText phoneInput
            , ImageView iconImage
            , TmdShadowLayout firstShadowLayout
            , TmdShadowLayout secondShadowLayout
            , TmdShadowLayout thirdShadowLayout
            , FrameLayout container
            , WtTitleBar titleBar
            , TextView titleText
            , TextView submitLayout
            , TextView tipText) {
        // Passes the binding component, the root and the number of observable slots the subclass
        // tracks to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        // The fields are final, so the views are fixed for the binding's life; a new layout needs
        // a new binding.
        this.codeInput = codeInput;
        this.phoneInput = phoneInput;
        this.iconImage = iconImage;
        this.firstShadowLayout = firstShadowLayout;
        this.secondShadowLayout = secondShadowLayout;
        this.thirdShadowLayout = thirdShadowLayout;
        this.container = container;
        this.titleBar = titleBar;
        this.titleText = titleText;
        this.submitLayout = submitLayout;
        this.tipText = tipText;
    }
}
