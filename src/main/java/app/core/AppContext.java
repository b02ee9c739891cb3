package app.core;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;

/**
 * The running application, for code that has no context of its own.
 */
public class AppContext {
    public static Application getApp() {
        // Utilcode's application, set when the application initialised it.
        return Utils.getApp();
    }

    public static Context get() {
        return getApp();
    }
}
