/*
 * Keeps one shared DragLayout overlay on screen by moving it between activities: the singleton
 * DragLifecycleCallbacks adds it to an activity's content root on resume and removes it on pause.
 * Only activities other than SplashActivity whose package name starts with com.base.chat,
 * com.base.account or com.base.session take part. On each resume the overlay's visibility follows
 * whether DiscoveryPrefs has a read URL, and its icon is refreshed.
 */
package app.chat.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.ViewGroup;

import com.base.chat.feature.splash.SplashActivity;
import com.base.chat.widget.drag.DragLayout;

import app.discovery.DiscoveryPrefs;
import app.util.AppLog;
import app.core.AppContext;

/**
 * Once the application's start-up registers DragLifecycleCallbacks, the drag overlay is attached
 * to the matching activities.
 */
public class DragLayoutInstaller {
    /**
     * The class holds only static members; construction always throws.
     */
    public DragLayoutInstaller() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static Application getApplication() {
        return AppContext.getApp();
    }

    public static class DragLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        public static DragLayoutInstaller.DragLifecycleCallbacks instance = new DragLayoutInstaller.DragLifecycleCallbacks();
        public int startedCount = 0;
        /**
         * Both dimensions are -2, Android's WRAP_CONTENT, and this one params object is reused for
         * every add.
         */
        public ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-2, -2);

        public static DragLayoutInstaller.DragLifecycleCallbacks getInstance() {
            return instance;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // startedCount only rises while negative, and falls on stops caused by configuration
            // changes.
            if (this.startedCount < 0) {
                ++this.startedCount;
            }

        }

        @Override
        public void onActivityResumed(Activity activity) {
            if (!(activity instanceof SplashActivity)) {
                AppLog.infoWithTag("DragUtils", activity.getClass().getPackage().getName());
                if (activity.getClass().getPackage().getName().startsWith("com.base.chat") ||
                     activity.getClass().getPackage().getName().startsWith("com.base.account") ||
                     activity.getClass().getPackage().getName().startsWith("com.base.session")) {

                    ViewGroup rootView = (ViewGroup) activity.findViewById(android.R.id.content);
                    // Removal in onActivityPaused matters here: Android throws when adding a view
                    // that still has a parent, so the previous activity must have released the
                    // overlay first.
                    rootView.addView(DragLayout.getInstance(), this.layoutParams);
                    DragLayout.setVisibility(DiscoveryPrefs.getReadUrl() != null);
                    DragLayout.getInstance().refreshIcon();
                }
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            if (!(activity instanceof SplashActivity)) {
                // Same splash and package checks as onActivityResumed, so each removal matches an
                // earlier add.
                if (activity.getClass().getPackage().getName().startsWith("com.base.chat") ||
                     activity.getClass().getPackage().getName().startsWith("com.base.account") ||
                     activity.getClass().getPackage().getName().startsWith("com.base.session")) {
                    ViewGroup rootView = (ViewGroup) activity.findViewById(android.R.id.content);
                    rootView.removeView(DragLayout.getInstance());
                }
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (activity.isChangingConfigurations()) {
                --this.startedCount;
            }

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
