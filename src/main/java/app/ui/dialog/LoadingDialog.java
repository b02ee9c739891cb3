/*
 * Shows one progress dialog at a time, held in a static field. show finds the Activity behind the
 * given context and drops any earlier dialog. It then builds a rounded dark panel in code, with a
 * spinner above the message, and shows it as a non-cancellable dialog. dismiss clears the field
 * first and only then closes the dialog, unless it is no longer showing or its activity is
 * destroyed. Back presses and outside touches never close it, so each show needs a matching
 * dismiss.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * One shared, non-cancellable progress dialog with a message.
 */
public class LoadingDialog {
    private static Dialog dialog;

    public static void show(Context context, String message) {
        Activity activity = findActivity(context);
        // A finishing or destroyed activity cannot host a new window, so the call returns before
        // dismiss and any earlier dialog stays as it is.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        dismiss();

        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        int padding = dp(activity, 20);
        content.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        // ARGB black at about 80% opacity, drawn behind the spinner and the white text.
        background.setColor(0xCC000000);
        background.setCornerRadius(dp(activity, 8));
        content.setBackground(background);
        content.setMinimumWidth(dp(activity, 120));

        content.addView(new ProgressBar(activity));
        TextView text = new TextView(activity);
        text.setText(message);
        text.setTextColor(Color.WHITE);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        text.setPadding(0, dp(activity, 10), 0, 0);
        content.addView(text);

        Dialog d = new Dialog(activity);
        d.setContentView(content);
        d.setCancelable(false);
        d.setCanceledOnTouchOutside(false);
        // A transparent window background leaves only the rounded panel visible, not the default
        // dialog frame.
        if (d.getWindow() != null) {
            d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        d.show();
        dialog = d;
    }

    public static void dismiss() {
        Dialog d = dialog;
        // Clearing the field before the checks means a dialog that is skipped below is still
        // forgotten, so the next show starts fresh.
        dialog = null;
        if (d == null || !d.isShowing()) {
            return;
        }
        Context context = d.getContext();
        Activity activity = findActivity(context);
        // When the dialog's activity is already destroyed, dismiss is not called on the dialog at
        // all.
        if (activity != null && activity.isDestroyed()) {
            return;
        }
        d.dismiss();
    }

    private static Activity findActivity(Context context) {
        // Walks down the chain of wrappers, such as a ContextThemeWrapper around an Activity,
        // until it meets an Activity. A context that wraps none, like the application context,
        // gives null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private static int dp(Context context, int value) {
        // Converts dp to pixels with the display density, so 20 dp at density 2.0 gives 40 px; the
        // int cast drops any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
