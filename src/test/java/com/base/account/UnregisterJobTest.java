/*
 * Tests deleting the logged-in account on the unregister screen, which the test opens itself by
 * calling UnregisterActivity.start on the flow's host. Before each test dave is created with PHONE
 * and logged in. open returns the fragment in R.id.leftContainer, and sendCode taps the countdown
 * text, solves the captcha and polls the server for the code sent to PHONE. The success test
 * checks both the server's user list and the local session; the refusal test checks that the user
 * survives.
 */
package com.base.account;

import static com.base.account.AccountFlow.awaitToast;
import static com.base.account.AccountFlow.awaitToastStarting;
import static com.base.account.AccountFlow.click;
import static com.base.account.AccountFlow.solveCaptcha;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.base.account.feature.login.LoginActivity;
import com.base.account.feature.unregister.UnregisterActivity;
import com.chat.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.account.main.feature.unregister.UnregisterFragment;
import app.store.CurrUserStore;
import stubs.server.ServerState;

/**
 * Unregistering the logged-in account, confirmed by an SMS code to its phone (the screen has no
 * caller in the app: its start()).
 */
@RunWith(RobolectricTestRunner.class)
public class UnregisterJobTest {
    private static final String PHONE = "13400000001";
    private AccountFlow flow;

    @Before
    public void setUp() throws Exception {
        flow = new AccountFlow();
        flow.server.state().createUser("dave", "Dave", ServerState.pwdHash("dave", "pw123456"), 1).phone = PHONE;
        flow.loginAs("dave", "pw123456");
    }

    @After
    public void tearDown() {
        flow.stop();
    }

    private UnregisterFragment open() throws Exception {
        UnregisterActivity.start(flow.host());
        UnregisterActivity activity = flow.open(UnregisterActivity.class);
        // The fragment is read right away, then the idle lets it settle before callers use its
        // views.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.leftContainer);
        AccountFlow.idle(500);
        return (UnregisterFragment) fragment;
    }

    private String sendCode(UnregisterFragment fragment) throws InterruptedException {
        // The countdown text is the control that requests the code.
        click(fragment.getView().findViewById(R.id.countdownText));
        solveCaptcha();
        // Polls for at most 100 rounds of idle(20) until the server holds a code for PHONE; if
        // none arrives, null is returned and set as the code.
        for (int i = 0; i < 100 && flow.server.lastSmsCode(PHONE) == null; i++) {
            AccountFlow.idle(20);
        }
        return flow.server.lastSmsCode(PHONE);
    }

    @Test
    public void theCodeToThePhoneDeletesTheAccountAndReturnsToLogin() throws Exception {
        UnregisterFragment fragment = open();
        fragment.codeInput.setText(sendCode(fragment));
        click(fragment.getView().findViewById(R.id.submitButton));
        // A deleted account shows the toast, the log-in activity is started, the server no longer
        // finds dave and the local session is gone.
        awaitToast("账号已注销");
        flow.open(LoginActivity.class);
        assertNull(flow.server.state().userByLoginname("dave"));
        assertFalse(CurrUserStore.isLoggedIn());
    }

    @Test
    public void anEmptyOrWrongCodeKeepsTheAccount() throws Exception {
        UnregisterFragment fragment = open();
        View submit = fragment.getView().findViewById(R.id.submitButton);
        click(submit);
        // An empty code is refused even before any code has been sent.
        awaitToast("验证码不能为空");
        String code = sendCode(fragment);
        fragment.codeInput.setText("000000".equals(code) ? "111111" : "000000");
        click(submit);
        awaitToastStarting("验证码错误");
        // The refused code leaves dave on the server.
        assertNotNull(flow.server.state().userByLoginname("dave"));
    }
}
