package app.common.ui.window;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

/** The window's look for full-screen pages. */
public final class WindowStyleUtils {

    /** Dark (true) or light (false) status bar icons. */
    public static void setStatusBarMode(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // LIGHT_STATUS_BAR gives dark icons; the other visibility bits are kept.
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** Kept on and shown over the lock screen, as a call is. */
    public static void applyWindowStyle(Activity activity) {
        // Flags are only added, never cleared; the window's other flags stay.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
    }

    private WindowStyleUtils() {
    }
}
