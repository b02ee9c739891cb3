/*
 * Reads and writes integer X and Y values in the PrefsStore named DebugUtils. The key is the
 * view's simple class name plus a suffix chosen by AppState.isDebug(): a view of class Foo gets
 * "Foo.xP" in debug and "Foo.xL" otherwise, so all views of one class share one value per mode.
 */
package app.chat.util;

import android.view.View;

import app.chat.core.AppState;
import core.util.PrefsStore;

// Stores view positions per view class, with separate keys for each mode.
public class DebugViewPrefs {
    public static PrefsStore getPrefs() {
        return PrefsStore.getInstance("DebugUtils");
    }

    public static int getX(View v) {
        return getPrefs().getInt(v.getClass().getSimpleName()
             + (AppState.isDebug() ? ".xP" : ".xL"));
    }

    /**
     * Returns dvalue when no Y is stored; getX has no such default.
     */
    public static int getY(View v, int dvalue) {
        return getPrefs().getIntOrDefault(v.getClass().getSimpleName()
             + (AppState.isDebug() ? ".yP" : ".yL"), dvalue);
    }

    public static void setX(View v, int x) {
        if (AppState.isDebug()) {
            getPrefs().putInt(v.getClass().getSimpleName() + ".xP", x);
        } else {
            getPrefs().putInt(v.getClass().getSimpleName() + ".xL", x);
        }
    }

    public static void setY(View v, int y) {
        if (AppState.isDebug()) {
            getPrefs().putInt(v.getClass().getSimpleName() + ".yP", y);
        } else {
            getPrefs().putInt(v.getClass().getSimpleName() + ".yL", y);
        }
    }
}
