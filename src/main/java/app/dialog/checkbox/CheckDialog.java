/*
 * Checkbox confirm dialog built through its Builder, with bind hooks that apply titles, texts and
 * gravities, while the dialog itself listens to the checkbox. Each check change is stored in a
 * field. The confirm click passes that stored value to the CheckListener along with the button and
 * dialog, while the cancel click reports no checkbox state.
 */
package app.dialog.checkbox;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

public class CheckDialog extends BaseCheckDialog implements CompoundButton.OnCheckedChangeListener {
    private final CharSequence title;
    private final CharSequence message;
    private final String positiveText;
    private final String negativeText;
    private final CheckListener listener;
    private final Typeface typeface;
    private final int titleGravity;
    private final int messageGravity;

    /**
     * Follows the checkbox only through change events and starts false, so an untouched box
     * confirms as false.
     */
    private boolean checked = false;

    private CheckDialog(CharSequence title, CharSequence message, String positiveText,
                String negativeText, CheckListener listener,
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
        // A null or empty message leaves the message view as the layout sets it.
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
                // With no listener the buttons do nothing and the dialog stays open.
                if (listener != null) {
                    // Reads checked at click time; for example, checking and then unchecking
                    // before confirming reports false.
                    listener.onConfirm(tvConfirm, checked, CheckDialog.this);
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
                    listener.onCancel(tvCancel, CheckDialog.this);
                }
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        checked = isChecked;
    }

    @Override
    public void bindCheckBox(CheckBox cb) {
        // Registers this dialog as the change listener, which is what keeps checked in step with
        // the box.
        cb.setOnCheckedChangeListener(this);
    }


    /**
     * Callbacks receive the dialog so the implementer decides whether to dismiss it.
     */
    public interface CheckListener {
        /**
         * 点击取消按钮触发回调
         *
         * @param button 触发的按钮
         */
        void onCancel(View button, CheckDialog dialog);

        /**
         * 点击确认按钮触发回调
         *
         * @param button    触发的按钮
         * @param isChecked 是否勾选了选项
         */
        void onConfirm(View button, boolean isChecked, CheckDialog dialog);
    }

    /**
     * Defaults are a bold default typeface, a centered title, a start-aligned message and the
     * default button labels. Only the title is required, the other setters chain, and build passes
     * all values to the private constructor.
     */
    public static class Builder {
        private final CharSequence title;
        private CharSequence message;
        private String positiveText = "确定";
        private String negativeText = "取消";
        private CheckListener listener;
        private int titleGravity = Gravity.CENTER;
        private int messageGravity = Gravity.START;
        private Typeface typeface = Typeface.defaultFromStyle(Typeface.BOLD);

        public Builder(CharSequence title) {
            this.title = title;
        }

        public CheckDialog build() {
            return new CheckDialog(title, message, positiveText,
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

        public Builder setListener(CheckListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setPositiveText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }
    }
}
