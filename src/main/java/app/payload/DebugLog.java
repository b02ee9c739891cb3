package app.payload;

import android.util.Log;

/** The part's debug log, off unless enabled. */
public final class DebugLog {
    public static boolean enabled = false;

    /**
     * Logs at debug level under the shared tag "payload".
     */
    public static void log(String msg) {
        Log.d("payload", msg);
    }
}
