/*
 * Builds the dialog on each show and keeps it for dismiss; confirm passes the clicked button, the
 * entered text and this object to the listener.
 */
package app.chat.msgmenu;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

/** A dialog with one text field; confirm hands the text to the listener, which dismisses it. */
public class InputDialog {

    public interface OnInputConfirmListener {
        void onConfirm(android.view.View view, String content, InputDialog dialog);
    }

    private final OnInputConfirmListener listener;
    private AlertDialog dialog;

    public InputDialog(OnInputConfirmListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        EditText input = new EditText(activity);
        input.setHint("群名称");
        dialog = new AlertDialog.Builder(activity).setTitle("群名称").setView(input)
                .setNegativeButton("取消", null).setPositiveButton("确定", null).create();
        dialog.show();
        // Set after show because getButton returns the button only once the dialog is shown;
        // replacing the default handler means a tap no longer closes the dialog by itself, so the
        // listener has to call dismiss.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(
                v -> listener.onConfirm(v, input.getText().toString(), this));
    }

    public void dismiss() {
        // Does nothing when show was never called.
        if (dialog != null) dialog.dismiss();
    }
}
