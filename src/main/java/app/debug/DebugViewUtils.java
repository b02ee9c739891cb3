/*
 * Stores per-view-class screen coordinates in a shared-preferences store named "DebugUtils", with
 * separate X and Y values for portrait and landscape. Each key is the view's simple class name
 * plus a suffix picked by the current orientation. Values written in one orientation are therefore
 * never read back in the other.
 */
package app.debug;

import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;

public class DebugViewUtils {
    public static SPUtils getDebugTool() {
        return SPUtils.getInstance("DebugUtils");
    }

    public static int getViewX(View view) {
        if (ScreenUtils.isPortrait()) {
            // No fallback is passed, so a missing key yields the library's own getInt default.
            return getDebugTool().getInt(view.getClass().getSimpleName() + ".xP");
        }
        return getDebugTool().getInt(view.getClass().getSimpleName() + ".xL");
    }

    public static int getViewYOrDefault(View view, int defaultValue) {
        if (ScreenUtils.isPortrait()) {
            return getDebugTool().getInt(view.getClass().getSimpleName() + ".yP", defaultValue);
        }
        return getDebugTool().getInt(view.getClass().getSimpleName() + ".yL", defaultValue);
    }

    /**
     * Keys depend only on the class name, so two views of the same class share and overwrite one
     * stored position.
     */
    public static void setViewX(View view, int x) {
        if (ScreenUtils.isPortrait()) {
            getDebugTool().put(view.getClass().getSimpleName() + ".xP", x);
            return;
        }
        getDebugTool().put(view.getClass().getSimpleName() + ".xL", x);
    }

    public static void setViewY(View view, int y) {
        if (ScreenUtils.isPortrait()) {
            getDebugTool().put(view.getClass().getSimpleName() + ".yP", y);
            return;
        }
        getDebugTool().put(view.getClass().getSimpleName() + ".yL", y);
    }
}
