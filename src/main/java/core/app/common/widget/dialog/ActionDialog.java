/*
 * Each call to show builds a fresh ConfirmDialog, and the listener field is read only when confirm
 * is pressed, so it can be set or replaced between calls.
 */
package core.app.common.widget.dialog;

import android.app.Activity;
import android.view.View;

import app.dialog.action.ConfirmDialog;
import app.main.base.module.settings.presenter.SettingsPresenter;

/**
 * The log-out confirmation: on confirm the listener clears what the screen keeps, then the
 * signed-in user is logged out to the log-in screen.
 */
public class ActionDialog {
    private final DialogCallback callback;
    private ActionDialogListener onActionListener;

    public interface ActionDialogListener {
        void onConfirm();
    }

    public ActionDialog(DialogCallback callback) {
        this.callback = callback;
    }

    public ActionDialogListener getOnActionListener() {
        return onActionListener;
    }

    public void setOnActionListener(ActionDialogListener listener) {
        this.onActionListener = listener;
    }

    public void show(Activity activity) {
        new ConfirmDialog.Builder("退出登录").setMessage("确定退出当前账号？").setListener(new ConfirmDialog.ActionListener() {
            @Override
            public void onCancel(View button, ConfirmDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(View button, ConfirmDialog dialog) {
                dialog.dismiss();
                // The listener runs before logout, while the screen's state still exists; without
                // a listener the logout still happens.
                if (onActionListener != null) onActionListener.onConfirm();
                // Logout receives the activity that was passed to show.
                SettingsPresenter.logout(activity);
            }
        }).build().show(activity);
    }
}
