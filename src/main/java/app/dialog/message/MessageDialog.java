/*
 * Single-button message dialog: initView shows the message in the content view, or hides that view
 * when there is no text. Taps on the button are forwarded to an optional ClickListener.
 */
package app.dialog.message;

import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import app.DialogIds;
import app.DialogTypes;
import app.dialog.BaseDialog;

public class MessageDialog extends BaseDialog {
    private final CharSequence message;
    private final int gravity;
    private final ClickListener listener;

    public MessageDialog(CharSequence message, int gravity, ClickListener listener) {
        this.message = message;
        this.gravity = gravity;
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return DialogTypes.messageDialog;
    }

    @Override
    public void initView() {
        super.initView();

        // 获取视图并绑定相应的监听
        TextView tvMessage = (TextView) findView(DialogIds.content);
        if (!TextUtils.isEmpty(message)) {
            // Lets long messages scroll inside the text view instead of being cut off.
            tvMessage.setMovementMethod(ScrollingMovementMethod.getInstance());
            tvMessage.setText(message);
            tvMessage.setGravity(gravity);
            tvMessage.setVisibility(View.VISIBLE);
        } else {
            tvMessage.setVisibility(View.GONE);
        }

        findView(DialogIds.button).setOnClickListener(v -> handleClick(v));
    }

    private void handleClick(View v) {
        // The dialog is not dismissed here; the listener gets the dialog so it can close it, and a
        // null listener leaves the button doing nothing.
        if (listener != null) {
            listener.onClick(v, MessageDialog.this);
        }
    }

    public interface ClickListener {
        void onClick(View v, MessageDialog dialog);
    }
}
