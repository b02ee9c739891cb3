/*
 * Process-wide access point for push functions through JPushInterface. The instance lives in a
 * nested holder class and is created when that holder is first used. Every operation needs the
 * application field set first: without it, clearCache and setBadge do nothing and
 * getRegistrationId returns null.
 */
package app.push;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import app.push.init.ContextInitializer;
import app.push.log.Logger;
import androidx.core.app.NotificationManagerCompat;

public class PushManager {

    public static class SingletonHolder {
        public static final PushManager INSTANCE = new PushManager();
        public static PushManager getInstance() {
            return INSTANCE;
        }
    }

    public static PushManager getInstance() {
        return SingletonHolder.getInstance();
    }

    public Application application;
    public ContextInitializer initializer;

    public PushManager() {}

    public void clearCache() {
        if(null != application) {
            // Cancels every notification this app has shown, not only push ones.
            NotificationManagerCompat.from(application).cancelAll();
        }
    }

    public ContextInitializer getInitializer() {
        return initializer;
    }

    public String getRegistrationId() {
        return null != application ?
                JPushInterface.getRegistrationID(application) : null;
    }

    public void setBadge(int badge) {
        if(null != application) {
            JPushInterface.setBadgeNumber(application, badge);
            Logger.debug("设置角标：" + badge);
        }
    }

}
