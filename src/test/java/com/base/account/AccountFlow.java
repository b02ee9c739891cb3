package com.base.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.base.account.feature.login.LoginActivity;
import com.base.chat.AppStartTest;
import com.base.chat.feature.main.MainActivity;
import com.base.chat.feature.splash.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.http.config.AppConfig;
import stubs.server.ChatServer;

/**
 * What the account job tests share: the server stand-in, the start up to the log-in screen, and
 * waiting for the screens, toasts and dialogs the app shows.
 */
public class AccountFlow {
    public final ChatServer server;
    public final Application app;

    public AccountFlow() {
        server = ChatServer.start(0);
        AppConfig.setBaseUrl(server.baseUrl());
        app = RuntimeEnvironment.getApplication();
        // Granted before any screen opens, so screens that check storage permission go ahead.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public void stop() {
        AppStartTest.closeAll();
        server.stop();
    }

    /** Runs the main looper for about ms milliseconds, letting replies from the server arrive. */
    public static void idle(long ms) throws InterruptedException {
        // Idles in 20 ms steps, then once more, so callbacks posted during the last sleep run too.
        for (long t = 0; t < ms; t += 20) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** From the app's start to the log-in screen. */
    public LoginActivity startToLogin() throws Exception {
        Activity login = AppStartTest.follow(AppStartTest.open(SplashActivity.class, null));
        // Splash leads to log-in because no user is logged in yet.
        assertEquals(LoginActivity.class, login.getClass());
        return (LoginActivity) login;
    }

    /** Logs in from the app's start by account and password, and waits for the main screen to be started. */
    public void loginAs(String account, String password) throws Exception {
        LoginActivity login = startToLogin();
        login.binding.accountEdit.setText(account);
        login.binding.passwordEdit.setText(password);
        click(login.binding.loginButton);
        Intent main = awaitStarted();
        assertNotNull("log-in did not reach the main screen", main);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }

    /** A bare activity to start screens from, for screens whose start() wants an activity context. */
    public Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The next activity the app starts within about eight seconds, or null. */
    public Intent awaitStarted() throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            // Idles first, so work already posted to the main looper can start the activity before
            // the check.
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(20);
        }
        return null;
    }

    /** Waits for the app to start an activity of type, and sets it up from its intent. */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T open(Class<T> type) throws Exception {
        Intent next = awaitStarted();
        assertNotNull("no activity started, expected " + type.getSimpleName(), next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        T activity = AppStartTest.open(type, next);
        // Lets the screen's first requests reply before the test touches it.
        idle(300);
        return activity;
    }

    /** Clicks view the way a user does: the app drops a second tap on a view within half a second. */
    public static void click(View view) throws InterruptedException {
        // 550 ms clears the half-second guard against a second tap since the last click.
        Thread.sleep(550);
        view.performClick();
        idle(200);
    }

    /** Waits until the latest toast reads text. */
    public static void awaitToast(String text) throws InterruptedException {
        // Up to 400 rounds of at least 20 ms each, about eight seconds.
        for (int i = 0; i < 400 && !text.equals(ShadowToast.getTextOfLatestToast()); i++) {
            idle(20);
        }
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /** Waits until the latest toast starts with prefix, and returns it. */
    public static String awaitToastStarting(String prefix) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            String toast = ShadowToast.getTextOfLatestToast();
            if (toast != null && toast.startsWith(prefix)) {
                return toast;
            }
            idle(20);
        }
        // Fails with the expected prefix shown against the last toast seen.
        assertEquals(prefix + "...", ShadowToast.getTextOfLatestToast());
        return null;
    }

    /** Types the four digits the captcha dialog shows and confirms them. */
    public static void solveCaptcha() throws InterruptedException {
        Dialog dialog = null;
        // Waits for a dialog that is showing, as the latest one may be an earlier dialog already
        // closed.
        for (int i = 0; i < 400 && (dialog == null || !dialog.isShowing()); i++) {
            idle(20);
            dialog = ShadowDialog.getLatestDialog();
        }
        assertNotNull("no captcha dialog", dialog);
        View root = dialog.getWindow().getDecorView();
        TextView code = null;
        EditText input = null;
        for (View v : all(root)) {
            // EditText is tested first because it is also a TextView; the last EditText found
            // takes the input.
            if (v instanceof EditText) {
                input = (EditText) v;
            } else if (v instanceof TextView && ((TextView) v).getText().toString().matches("\\d{4}")) {
                code = (TextView) v;
            }
        }
        assertNotNull(code);
        input.setText(code.getText());
        // The confirm button is found by its label and must be shown.
        withText(root, "确定").performClick();
        idle(200);
    }

    /** The visible view under root whose text is text. */
    public static View withText(View root, String text) {
        for (View v : all(root)) {
            // isShown skips hidden views with the same text.
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) {
                return v;
            }
        }
        throw new AssertionError("no view with text " + text);
    }

    static java.util.List<View> all(View root) {
        java.util.List<View> out = new java.util.ArrayList<>();
        // Depth first, each view before its children.
        out.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(all(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }
}
