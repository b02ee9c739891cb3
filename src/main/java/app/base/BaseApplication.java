package app.base;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * Application base: makes the application reachable from utility code before anything else runs.
 */
public class BaseApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before any subclass onCreate body, so utility calls made there already find the
        // application.
        Utils.init(this);
    }
}
