/*
 * Starts the app from its splash activity under Robolectric against a local ChatServer and follows
 * each activity it starts until none starts another. With no stored user it must end on the log-in
 * screen. The static helpers keep one shared stack of activity controllers: open pauses the newest
 * controller and sets up the next, follow drains the main looper and opens whatever the current
 * activity started, and closeAll tears the stack down. The browser tests use the same helpers.
 */
package com.base.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.base.account.feature.login.LoginActivity;
import com.base.chat.feature.splash.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import app.http.config.AppConfig;
import stubs.server.ChatServer;

/**
 * The app's start in its host: TmdApplication, then SplashActivity against the server stand-in,
 * following the app's own navigation. Run alone (see README) it prints the screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private ChatServer server;

    @Before
    public void setUp() {
        // Port 0 lets the server take a free port; the app's base URL points at it before any
        // activity runs.
        server = ChatServer.start(0);
        AppConfig.setBaseUrl(server.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        // Screens are closed before the server they talk to stops.
        closeAll();
        server.stop();
    }

    /** What the helpers opened, oldest first: the newest alone is resumed. */
    private static final List<ActivityController<? extends Activity>> OPENED = new ArrayList<>();

    /** Sets up the screen that intent names, pausing the one behind it as a device does. */
    public static <A extends Activity> A open(Class<A> type, Intent intent) {
        if (!OPENED.isEmpty()) {
            OPENED.get(OPENED.size() - 1).pause();
        }
        // setup() takes the new activity through create, start and resume, while the one behind it
        // stays paused but not stopped.
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        OPENED.add(controller);
        return controller.get();
    }

    /** Destroys what the helpers opened, newest first, so the next test starts with no screen. */
    public static void closeAll() {
        // Only the newest controller is resumed, so it alone is paused; then every controller is
        // stopped and destroyed, removed from the list as it goes.
        boolean newest = true;
        for (int i = OPENED.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = OPENED.remove(i);
            if (newest) {
                controller.pause();
                newest = false;
            }
            controller.stop().destroy();
        }
    }

    /** Follows each activity the current one starts, until none starts another. */
    public static Activity follow(Activity activity) throws InterruptedException {
        // At most five hops. Each hop runs 40 rounds of draining the main looper and sleeping 50
        // ms, about two seconds, so background work can post back. Splash to log-in takes one hop,
        // and the next hop finds no start.
        for (int step = 0; step < 5; step++) {
            for (int i = 0; i < 40; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            // getNextStartedActivity removes the intent it returns, so each start is followed
            // once.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                return activity;
            }
            activity = open(classOf(next), next);
        }
        // After five hops the current activity is returned even if it started yet another.
        return activity;
    }

    @SuppressWarnings("unchecked")
    static Class<? extends Activity> classOf(Intent intent) {
        try {
            // The started intent must name its component; an implicit intent has none and throws
            // here.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Collects non-empty texts depth-first in child order; a view that is not visible skips its
     * whole subtree.
     */
    static List<String> visibleTexts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visibleTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    @Test
    public void withNoUserStoredTheStartReachesTheLoginScreen() throws Exception {
        Activity reached = follow(open(SplashActivity.class, null));
        List<String> texts = visibleTexts(reached.getWindow().getDecorView(), new ArrayList<>());
        System.out.println("Screen reached: " + reached.getClass().getSimpleName());
        System.out.println("Visible texts: " + texts);
        assertEquals(LoginActivity.class, reached.getClass());
        assertTrue(texts.contains("登录"));
    }
}
