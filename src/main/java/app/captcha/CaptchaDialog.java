/*
 * Builds its layout in code: a title, the code in large monospace, a number-only input, a hint
 * line, and refresh, cancel and confirm buttons. Confirming with an empty input only shows a hint,
 * and a wrong entry shows a hint and draws a new code. A right entry dismisses the dialog, then
 * passes a random UUID with its dashes removed to the listener. The verification value is not
 * derived from the code.
 */
package app.captcha;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.security.SecureRandom;
import java.util.Locale;
import java.util.UUID;

/**
 * Human check before an SMS is sent: shows a random four-digit code, and when it is typed back
 * correctly hands a one-time verification value to the listener and closes.
 */
public class CaptchaDialog extends Dialog {

    /**
     * The verification is 32 lowercase hex characters: 36 characters of UUID.toString() less its
     * four dashes.
     */
    public interface OnConfirmListener {
        void onConfirm(String verification);
    }

    /**
     * One generator is shared by every dialog instance.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    private OnConfirmListener listener;
    private String code;
    private TextView codeText;
    private TextView hintText;
    private EditText input;

    public CaptchaDialog(Context context) {
        super(context);
        // createContent must run before refreshCode, because refreshCode writes to codeText and
        // input, which createContent assigns.
        setContentView(createContent(context));
        // A tap outside does not close the dialog; the back key still cancels it, since the dialog
        // stays cancelable.
        setCanceledOnTouchOutside(false);
        refreshCode();
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * Alias of setOnConfirmListener; both set the same field, so the last call wins.
     */
    public void setOnCaptchaListener(OnConfirmListener listener) {
        setOnConfirmListener(listener);
    }

    private LinearLayout createContent(Context context) {
        // At density 2.0, 20 dp becomes 40 px.
        int padding = dp(20);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        root.setBackgroundColor(Color.WHITE);
        root.setMinimumWidth(dp(280));

        TextView title = new TextView(context);
        title.setText("安全验证");
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setTextColor(Color.BLACK);
        title.setGravity(Gravity.CENTER);
        root.addView(title);

        codeText = new TextView(context);
        codeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        codeText.setTypeface(Typeface.MONOSPACE, Typeface.BOLD);
        codeText.setLetterSpacing(0.4f);
        codeText.setTextColor(0xFF4C94FF);
        codeText.setGravity(Gravity.CENTER);
        codeText.setPadding(0, dp(12), 0, dp(12));
        root.addView(codeText);

        input = new EditText(context);
        input.setHint("请输入上方数字");
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setSingleLine(true);
        root.addView(input, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        hintText = new TextView(context);
        hintText.setTextColor(0xFFE53935);
        hintText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        root.addView(hintText);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);
        Button refresh = new Button(context);
        refresh.setText("换一个");
        refresh.setOnClickListener(v -> refreshCode());
        Button cancel = new Button(context);
        cancel.setText("取消");
        // cancel() closes the dialog without calling the confirm listener.
        cancel.setOnClickListener(v -> cancel());
        Button confirm = new Button(context);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> onConfirmClick());
        buttons.addView(refresh);
        buttons.addView(cancel);
        buttons.addView(confirm);
        root.addView(buttons);
        return root;
    }

    private void refreshCode() {
        // nextInt(10000) gives 0 to 9999, and %04d pads it, so 7 shows as "0007"; Locale.US keeps
        // the digits ASCII so they match what is typed.
        code = String.format(Locale.US, "%04d", RANDOM.nextInt(10000));
        codeText.setText(code);
        // Clearing the input keeps an old guess from being checked against the new code; the hint
        // text stays.
        input.setText("");
    }

    private void onConfirmClick() {
        // Trimming lets " 0007 " match "0007".
        String typed = input.getText() == null ? "" : input.getText().toString().trim();
        if (TextUtils.isEmpty(typed)) {
            hintText.setText("请输入验证码");
            return;
        }
        if (!typed.equals(code)) {
            hintText.setText("验证码错误，请重试");
            // A wrong entry replaces the code, so each code gets one attempt.
            refreshCode();
            return;
        }
        dismiss();
        if (listener != null) {
            listener.onConfirm(UUID.randomUUID().toString().replace("-", ""));
        }
    }

    private int dp(int value) {
        // applyDimension returns a float that the cast truncates: 15 dp at density 1.5 is 22.5,
        // giving 22 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }
}
