package app.base.framework.util;

import android.view.View;

/**
 * Guards against a repeated tap on the same view within half a second. Both checks answer true
 * when the click may go on, as their callers read them.
 */
public class ClickUtils {
    /**
     * Only the same view tapped again inside this window is refused; a tap on another view always
     * passes.
     */
    private static final long MIN_INTERVAL_MS = 500;
    private static View lastView;
    private static long lastTime;

    public static boolean isValidClick(View view) {
        long now = System.currentTimeMillis();
        boolean repeated = view == lastView && now - lastTime < MIN_INTERVAL_MS;
        // Stored even for a refused tap, so taps at 0, 400 and 800 ms refuse both later ones (each
        // gap is 400 ms).
        lastView = view;
        lastTime = now;
        return !repeated;
    }

    public static boolean isFastClick(View view) {
        return isValidClick(view);
    }
}
