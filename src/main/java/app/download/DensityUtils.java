package app.download;

import android.content.res.Resources;

/**
 * dp and sp sizes in pixels of the device's display, rounded to the nearest pixel.
 */
public class DensityUtils {

    public static int dpToPx(float dp) {
        // Uses the system display; 16 dp at density 2.75 is 44 px, and a half pixel rounds up.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int dp2px(float dp) {
        return dpToPx(dp);
    }

    public static int dp(float dp) {
        return dpToPx(dp);
    }

    public static int spToPx(float sp) {
        // Follows the user's font scale as well, unlike dpToPx.
        return Math.round(sp * Resources.getSystem().getDisplayMetrics().scaledDensity);
    }
}
