package app.files;

import android.util.Log;

/** Writes the app's notes on odd messages to the log. */
public class LogWriter {
    public static void logImage(String text) {
        // Logged at warning level under the tag "LogWriter".
        Log.w("LogWriter", text);
    }
}
