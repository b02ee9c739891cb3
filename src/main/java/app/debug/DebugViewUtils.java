package app.debug;

import android.view.View;

import h.b.a.d.k0;
import h.b.a.d.l0;

public class DebugViewUtils {
    public static k0 getDebugTool() {
        return k0.b("DebugUtils");
    }

    public static int getViewX(View view) {
        if (l0.d()) {
            return getDebugTool().d(view.getClass().getSimpleName() + ".xP");
        }
        return getDebugTool().d(view.getClass().getSimpleName() + ".xL");
    }

    public static int getViewYOrDefault(View view, int defaultValue) {
        if (l0.d()) {
            return getDebugTool().e(view.getClass().getSimpleName() + ".yP", defaultValue);
        }
        return getDebugTool().e(view.getClass().getSimpleName() + ".yL", defaultValue);
    }

    public static void setViewX(View view, int x) {
        if (l0.d()) {
            getDebugTool().i(view.getClass().getSimpleName() + ".xP", x);
            return;
        }
        getDebugTool().i(view.getClass().getSimpleName() + ".xL", x);
    }

    public static void setViewY(View view, int y) {
        if (l0.d()) {
            getDebugTool().i(view.getClass().getSimpleName() + ".yP", y);
            return;
        }
        getDebugTool().i(view.getClass().getSimpleName() + ".yL", y);
    }
}
