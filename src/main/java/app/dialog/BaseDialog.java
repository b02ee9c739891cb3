/*
 * Each show call builds a fresh Android Dialog. It drops the title bar, inflates the layout from
 * getLayoutId as content, and applies the cancel settings and listener. It then runs initView and
 * setupViews before dialog.show, so both hooks can already reach views through findView. Only show
 * sets the dialog and context fields, so findView and getContext have nothing to work with before
 * the first show. isShowing and dismiss both check for a null dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

/**
 * A dialog built from its layout (getLayoutId) when shown; initView and setupViews then find and
 * bind its views.
 */
public abstract class BaseDialog {
    private Dialog dialog;
    private Context context;

    public abstract int getLayoutId();

    public void initView() {
    }

    public void setupViews() {
    }

    public View findView(int id) {
        return dialog.findViewById(id);
    }

    public View findViewById(int id) {
        return findView(id);
    }

    /** The context the dialog was shown in. */
    public Context getContext() {
        return context;
    }

    public void show(Context context) {
        show(context, true, true, null);
    }

    /**
     * cancelable covers back presses and outside covers taps beyond the window; the one-argument
     * show passes true for both and no listener.
     */
    public void show(Context context, boolean cancelable, boolean outside, DialogInterface.OnCancelListener onCancel) {
        this.context = context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(LayoutInflater.from(context).inflate(getLayoutId(), null));
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(outside);
        dialog.setOnCancelListener(onCancel);
        initView();
        setupViews();
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }
}
