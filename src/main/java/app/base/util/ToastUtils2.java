/*
 * Shows toasts from any thread by posting them to the main looper, and drops a null or empty
 * message before posting. Short toasts go through ToastManager's handler when one is set and fall
 * back to a plain Toast otherwise. showLong always uses a plain long Toast. The other short
 * variants all forward to show.
 */
package app.base.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

import app.res.ToastManager;

/**
 * Short text toasts, shown on the main thread through the app's message handler.
 */
public class ToastUtils2 {
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static void show(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        MAIN_HANDLER.post(() -> {
            // The handler is looked up when the post runs, not when show is called.
            ToastManager.MessageHandler handler = ToastManager.getHandler();
            if (handler != null) {
                handler.show(Utils.getApp(), message);
            } else {
                Toast.makeText(Utils.getApp(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void showToast(String message) {
        show(message);
    }

    public static void showShort(String message) {
        show(message);
    }

    public static void showShortToast(String message) {
        show(message);
    }

    public static void showLong(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        MAIN_HANDLER.post(() -> Toast.makeText(Utils.getApp(), message, Toast.LENGTH_LONG).show());
    }

    public static void showError(String message) {
        show(message);
    }
}
