package app.main.base.module.settings.helper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/** Opens the system's app-details page of this app, where its data can be cleared. */
public class AppDetailOpener {
    public static void open(Activity activity) {
        // The package URI names this app, so settings opens on its own details page.
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }
}
