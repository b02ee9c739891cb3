package app.common;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * The app's open activities, as tracked by utilcode once the application has initialised it.
 */
public class ActivityStack {
    public static void finishAll() {
        // Finishes every activity utilcode tracks, the calling one included.
        ActivityUtils.finishAllActivities();
    }
}
