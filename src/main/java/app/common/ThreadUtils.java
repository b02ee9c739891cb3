/*
 * Shares one Handler bound to the main looper; every accessor and postDelayed use that same
 * instance.
 */
package app.common;

import android.os.Handler;
import android.os.Looper;

/**
 * Posts work to the main thread.
 */
public class ThreadUtils {
    /**
     * Created when the class loads, tied to the main thread's looper.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static Handler getMainHandler() {
        return MAIN_HANDLER;
    }

    /**
     * Returns the same handler as getMainHandler.
     */
    public static Handler getHandler() {
        return MAIN_HANDLER;
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        MAIN_HANDLER.postDelayed(runnable, delayMillis);
    }
}
