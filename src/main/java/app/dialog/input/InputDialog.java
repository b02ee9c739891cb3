/*
 * Text-input dialog configured by its Builder: bindInput keeps a reference to the field and
 * applies the minimum lines, hint and an optional length cap. The confirm click reads the field's
 * current text and passes it to the InputListener. Cancel passes only the button and dialog, and
 * neither click dismisses the dialog here.
 */
package app.dialog.input;

import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public class InputDialog extends BaseInputDialog {
    private final CharSequence title;
    private final String positiveText;
    private final String negativeText;
    private final InputListener listener;
    private final int minLines;
    private final String hint;
    /**
     * Null means no length limit is applied.
     */
    private final Integer maxLength;

    private EditText input;

    private InputDialog(CharSequence title, String positiveText, String negativeText,
                InputListener listener, int minLines, String hint, Integer maxLength) {
        this.title = title;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.listener = listener;
        this.minLines = minLines;
        this.hint = hint;
        this.maxLength = maxLength;
    }

    @Override
    public void bindTitle(TextView tvTitle) {
        tvTitle.setText(title);
    }

    @Override
    public void bindInput(EditText et) {
        // Stored for the confirm handler; it is set during initView before the confirm listener is
        // attached.
        input = et;
        et.setMinLines(minLines);
        et.setHint(hint);
        if (maxLength != null) {
            // Replaces any filters on the field with a single length cap; for example, maxLength
            // 10 stops input after ten characters. The Integer is unboxed here.
            et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
    }

    @Override
    public void bindPositive(final TextView tvConfirm) {
        tvConfirm.setText(positiveText);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Converts the text to a String at click time, so an empty field yields an
                    // empty string, not null.
                    listener.onConfirm(tvConfirm, InputDialog.this, input.getText().toString());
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
                    listener.onCancel(tvCancel, InputDialog.this);
                }
            }
        });
    }

    /**
     * Both callbacks carry the dialog so the implementer can dismiss it; onConfirm also gets the
     * entered text.
     */
    public interface InputListener {
        /**
         * 点击取消按钮触发回调
         *
         * @param button 触发的按钮
         */
        void onCancel(View button, InputDialog dialog);

        /**
         * 点击确认按钮触发回调
         *
         * @param button 触发的按钮
         * @param dialog dialog
         * @param input  输入的str
         */
        void onConfirm(View button, InputDialog dialog, String input);
    }

    /**
     * Defaults are three minimum lines, an empty hint, no length cap and the default button
     * labels. Only the title is required, and the setters chain.
     */
    public static class Builder {
        private final CharSequence title;
        private int minLines = 3;
        private String hint = "";
        // 长度需定为Integer 使得对于默认无限制的态度设为null，而不是MaxInt
        private Integer maxLength = null;
        private String positiveText = "确定";
        private String negativeText = "取消";
        private InputListener listener;

        public Builder(CharSequence title) {
            this.title = title;
        }

        public InputDialog build() {
            return new InputDialog(title, positiveText, negativeText, listener, minLines, hint, maxLength);
        }

        public Builder setHint(String hint) {
            this.hint = hint;
            return this;
        }

        /**
         * Passing null removes a previously set cap.
         */
        public Builder setMaxLength(Integer maxLength) {
            this.maxLength = maxLength;
            return this;
        }

        public Builder setMinLines(int minLines) {
            this.minLines = minLines;
            return this;
        }

        public Builder setListener(InputListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setPositiveText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }
    }
}
