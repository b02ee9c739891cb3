/*
 * Concrete confirm dialog whose texts, gravities, title typeface and callback are fixed by its
 * Builder and applied by the bind hooks that the base initView calls. Confirm and cancel clicks
 * both go to one ActionListener, which decides whether to close the dialog. An optional extra
 * action view is set up after the base binding from actionText and actionListener, so those
 * setters take effect only if called before initView runs.
 */
package app.dialog.action;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import app.DialogIds;

public class ConfirmDialog extends BaseConfirmDialog {
    private final CharSequence title;
    private final CharSequence message;
    private final String positiveText;
    private final String negativeText;
    private final ActionListener listener;
    private final Typeface typeface;
    private final int titleGravity;
    private final int messageGravity;

    /**
     * Extra action button; its text and click handler come from the two chained setters below, not
     * from the Builder.
     */
    private TextView actionView;
    private String actionText;
    private View.OnClickListener actionListener;

    private ConfirmDialog(CharSequence title, CharSequence message, String positiveText,
                  String negativeText, ActionListener listener,
                  Typeface typeface, int titleGravity, int messageGravity) {
        this.title = title;
        this.message = message;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.listener = listener;
        this.typeface = typeface;
        this.titleGravity = titleGravity;
        this.messageGravity = messageGravity;
    }


    @Override
    public void bindTitle(TextView tvTitle) {
        tvTitle.setGravity(titleGravity);
        tvTitle.setText(title);
        tvTitle.setTypeface(typeface);
    }

    @Override
    public void bindMessage(TextView tvMessage) {
        // A null or empty message leaves the message view as the layout provides it; only
        // non-empty text makes it visible.
        if (!TextUtils.isEmpty(message)) {
            tvMessage.setText(message);
            tvMessage.setGravity(messageGravity);
            tvMessage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void bindPositive(final TextView tvConfirm) {
        tvConfirm.setText(positiveText);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener the button does nothing, and the dialog stays open because
                // nothing here dismisses it.
                if (listener != null) {
                    listener.onConfirm(tvConfirm, ConfirmDialog.this);
                }
            }
        });
    }

    @Override
    public void bindNegative(final TextView tvCancel) {
        tvCancel.setText(negativeText);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel(tvCancel, ConfirmDialog.this);
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        actionView = (TextView) findView(DialogIds.action);
        // 设置显示文字
        if (TextUtils.isEmpty(actionText)) {
            actionView.setVisibility(View.GONE);
        } else {
            actionView.setVisibility(View.VISIBLE);
            actionView.setText(actionText);
        }

        // Without a handler no click listener is attached, so a visible action view does nothing
        // when tapped.
        if (actionListener != null) {
            actionView.setOnClickListener(v -> handleActionClick(v));
        }
    }

    /**
     * Runs the caller's handler first and then closes the dialog, so the handler still sees it
     * open.
     */
    private void handleActionClick(View v) {
        if (actionListener != null) {
            actionListener.onClick(v);
            dismiss(); // 点击后dismiss
        }
    }

    public ConfirmDialog setActionText(String actionText) {
        this.actionText = actionText;
        return this;
    }

    public ConfirmDialog setActionListener(View.OnClickListener listener) {
        this.actionListener = listener;
        return this;
    }

    /**
     * Receives both button clicks together with the dialog, so the implementer chooses when to
     * dismiss it.
     */
    public interface ActionListener {
        /**
         * 点击取消按钮触发回调
         *
         * @param button 触发的按钮
         */
        void onCancel(View button, ConfirmDialog dialog);

        /**
         * 点击确认按钮触发回调
         *
         * @param button 触发的按钮
         */
        void onConfirm(View button, ConfirmDialog dialog);
    }

    /**
     * Collects settings with defaults: a bold default typeface and a centered title and message;
     * only the title is required. Each setter returns the builder for chaining, and build copies
     * the values into the dialog's final fields.
     */
    public static class Builder {
        private final CharSequence title;
        private CharSequence message;
        private String positiveText = "确定";
        private String negativeText = "取消";
        private ActionListener listener;
        private int titleGravity = Gravity.CENTER;
        private int messageGravity = Gravity.CENTER;
        private Typeface typeface = Typeface.defaultFromStyle(Typeface.BOLD);

        public Builder(CharSequence title) {
            this.title = title;
        }

        public ConfirmDialog build() {
            return new ConfirmDialog(title, message, positiveText,
                    negativeText, listener, typeface, titleGravity, messageGravity);
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setNegativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder setListener(ActionListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setPositiveText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }
    }
}
