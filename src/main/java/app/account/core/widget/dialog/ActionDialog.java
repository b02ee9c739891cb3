package app.account.core.widget.dialog;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * Asks the screen on top whether to leave it, for a flow whose last step is already done.
 */
public class ActionDialog {

    public static AlertDialog open() {
        // This is the activity on top at call time, not necessarily the caller's. With none, the
        // method returns null, so callers must check.
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            return null;
        }
        // Cancel only closes the dialog. Confirm finishes the activity that was on top when the
        // dialog opened.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage("操作已完成，确定离开？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, which) -> activity.finish())
                .create();
        dialog.show();
        return dialog;
    }
}
