package app.account.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.oblaria.androidutils.widget.edittext.TmdEditText;
import com.oblaria.androidutils.widget.titlebar.WtTitleBar;

import app.account.entry.LoginEntryFragment;

/**
 * Base binding of the SMS login entry page: the phone input with its clear button, the next
 * button, the register link and the title bar inside the top block; the fragment drives the phone
 * text and the clicks.
 */
public abstract class LoginEntryBinding extends ViewDataBinding {
    @NonNull
    public final View topView;
    @NonNull
    public final WtTitleBar titleBar;
    @NonNull
    public final TmdEditText phoneInput;
    @NonNull
    public final ImageView clearButton;
    @NonNull
    public final TextView nextButton;
    @NonNull
    public final TextView registerView;
    /**
     * Null until setFragment is called; the implementation reads it on every binding pass.
     */
    @Nullable
    public LoginEntryFragment fragment;

    /**
     * Implementations store the fragment and schedule a rebind.
     */
    public abstract void setFragment(@Nullable LoginEntryFragment fragment);

    /**
     * The view arguments must come in this order. _localFieldCount is the number of observable
     * slots the subclass watches.
     */
    public LoginEntryBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View topView
            , WtTitleBar titleBar
            , TmdEditText phoneInput
            , ImageView clearButton
            , TextView nextButton
            , TextView registerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topView = topView;
        this.titleBar = titleBar;
        this.phoneInput = phoneInput;
        this.clearButton = clearButton;
        this.nextButton = nextButton;
        this.registerView = registerView;
    }
}
