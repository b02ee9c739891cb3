package app.shared.core.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of androidutils_dialog_smscode_et, the SMS code input that TmdDialogSmsCodeEt inflates into itself.
 */
public abstract class DialogSmsCodeBinding extends ViewDataBinding {

    /**
     * Holds no view fields. The constructor only passes its arguments to ViewDataBinding.
     */
    public DialogSmsCodeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
