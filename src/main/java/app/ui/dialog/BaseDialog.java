package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Base of the app's bottom dialogs: a plain dialog whose window the subclass sets up (animation,
 * full width, gravity) before it sets its content.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
        // Must run before any content is set, because a window feature can't be requested after
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void setWindowAnimation(int style) {
        getWindow().setWindowAnimations(style);
    }

    /** A full-width window without the default frame. */
    public void initWindow() {
        Window window = getWindow();
        // A transparent background drops the default dialog frame, so only the content's own
        // background shows.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // Full screen width, height following the content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setGravity(int gravity) {
        getWindow().setGravity(gravity);
    }
}
