/*
 * Repeats AccountFlow's set-up inline: it starts ChatServer, points AppConfig at it, creates dave,
 * grants the storage permissions, then logs in by view ids from the splash screen. One test checks
 * that the right password reaches MainActivity with CurrUserStore logged in. Another deletes the
 * user on the server and checks that the next request sends the app back to LoginActivity, logged
 * out. A third checks that an empty or wrong password leaves the user logged out with a toast.
 */
package com.base.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.base.account.feature.login.LoginActivity;
import com.base.chat.AppStartTest;
import com.base.chat.feature.main.MainActivity;
import com.base.chat.feature.splash.SplashActivity;
import com.chat.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.oblaria.httpclient.model.request.UserCurrReq;

import app.http.callback.EmptyResultCallback;
import app.http.config.AppConfig;
import app.store.CurrUserStore;
import stubs.server.ChatServer;
import stubs.server.ServerState;

/**
 * Log-in with account and password, from the app's start, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {
    private ChatServer server;
    private Application app;

    @Before
    public void setUp() {
        server = ChatServer.start(0);
        AppConfig.setBaseUrl(server.baseUrl());
        server.state().createUser("dave", "Dave", ServerState.pwdHash("dave", "pw123456"), 1);
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        AppStartTest.closeAll();
        server.stop();
    }

    /**
     * Only types and taps; it does not wait for any reply, so callers wait for the outcome
     * themselves.
     */
    private LoginActivity startAndLogin(String account, String password) throws Exception {
        Activity login = AppStartTest.follow(AppStartTest.open(SplashActivity.class, null));
        assertEquals(LoginActivity.class, login.getClass());
        ((TextView) login.findViewById(R.id.edit_login_account)).setText(account);
        ((TextView) login.findViewById(R.id.edit_login_password)).setText(password);
        login.findViewById(R.id.button_login_button).performClick();
        return (LoginActivity) login;
    }

    /**
     * Polls up to 400 times, about eight seconds, and returns the first intent the app started, or
     * null.
     */
    private Intent awaitStarted() throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(20);
        }
        return null;
    }

    @Test
    public void theRightPasswordStoresTheUserAndOpensTheMainScreen() throws Exception {
        startAndLogin("dave", "pw123456");
        Intent next = awaitStarted();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(CurrUserStore.isLoggedIn());
    }

    @Test
    public void aReplyThatTheSessionIsGoneSendsTheUserBackToLogIn() throws Exception {
        startAndLogin("dave", "pw123456");
        // getNextStartedActivity() removes the MainActivity intent it returns, so the next call
        // sees only what the later request starts.
        assertNotNull(awaitStarted());
        assertTrue(CurrUserStore.isLoggedIn());
        server.state().deleteUser(server.state().userByLoginname("dave"));
        // The callback is an EmptyResultCallback, so the return to LoginActivity has to come from
        // how the app handles the reply.
        new UserCurrReq().get(new EmptyResultCallback<>());
        Intent next = awaitStarted();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(CurrUserStore.isLoggedIn());
    }

    @Test
    public void aWrongPasswordOrAnEmptyFieldShowsTheMessageAndStaysLoggedOut() throws Exception {
        startAndLogin("dave", "");
        // One pass of the looper is enough here, since the empty-password toast is expected
        // without a server round trip.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        startAndLogin("dave", "wrong-one");
        // Null after the full eight-second wait means no screen was started.
        assertEquals(null, awaitStarted());
        assertFalse(CurrUserStore.isLoggedIn());
        assertNotNull(ShadowToast.getTextOfLatestToast());
        // The latest toast must differ from the empty-password one, so the wrong-password attempt
        // produced its own message.
        assertFalse("密码不能为空".equals(ShadowToast.getTextOfLatestToast()));
    }
}
