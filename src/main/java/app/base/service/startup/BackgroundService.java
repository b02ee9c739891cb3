package app.base.service.startup;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.core.AppContext;

/**
 * Keeps the process alive in the background once the launch flow has its permissions.
 */
public class BackgroundService extends Service {

    public static void start() {
        // Android 8 and later refuse startService while the app is in the background, so call this
        // from the foreground.
        AppContext.getApp().startService(new Intent(AppContext.getApp(), BackgroundService.class));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY has the system recreate the service after killing it, with a null intent.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
