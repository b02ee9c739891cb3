/*
 * Static logging switch. setDebug sets a flag shared by all threads. debug, info and log write
 * only while that flag is on, and error writes always. Every message goes through String.valueOf,
 * so a null message logs as "null".
 */
package app.util;

import android.util.Log;

/**
 * App log. debug/info/log lines are written only while debug is on (ChatManager.setDebug);
 * errors are always written.
 */
public class AppLog {

    public static final String TAG = "AppLog";
    /**
     * volatile so that a change made on one thread is seen by logging calls on other threads
     * without locking.
     */
    private static volatile boolean debug = false;

    public static void setDebug(boolean enabled) {
        debug = enabled;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static void log(String msg) {
        debugWithTag(TAG, msg);
    }

    public static void debug(String msg) {
        debugWithTag(TAG, msg);
    }

    public static void info(String msg) {
        infoWithTag(TAG, msg);
    }

    public static void error(String msg) {
        errorWithTag(TAG, msg);
    }

    public static void debugWithTag(String tag, String msg) {
        if (debug) Log.d(tag, String.valueOf(msg));
    }

    public static void infoWithTag(String tag, String msg) {
        if (debug) Log.i(tag, String.valueOf(msg));
    }

    public static void errorWithTag(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
