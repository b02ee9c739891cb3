// Stand-in for the JPush SDK's common service (the SDK is not served and its push service is not
// rebuilt): a service that takes no bindings and does no work.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
