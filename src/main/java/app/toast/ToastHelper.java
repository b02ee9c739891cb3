package app.toast;

import app.base.util.ToastUtils2;

/**
 * Shows the given text as a short toast.
 */
public class ToastHelper {
    public static void show(String message) {
        // Passes the text unchanged to ToastUtils2.show.
        ToastUtils2.show(message);
    }
}
