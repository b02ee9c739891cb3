package app.base.framework.util;

import android.view.View;

/**
 * Tells a repeated tap on the same view within half a second from a real one.
 */
public class ClickUtils {
    private static final long MIN_INTERVAL_MS = 500;
    private static View lastView;
    private static long lastTime;

    public static boolean isFastClick(View view) {
        long now = System.currentTimeMillis();
        boolean fast = view == lastView && now - lastTime < MIN_INTERVAL_MS;
        lastView = view;
        lastTime = now;
        return fast;
    }

    public static boolean isValidClick(View view) {
        return !isFastClick(view);
    }
}
