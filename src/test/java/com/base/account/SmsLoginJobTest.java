/*
 * Tests log-in by SMS code, reaching the SMS log-in screen through the register screen's account
 * label. requestCode walks the log-in, register and SMS log-in activities, types the phone into
 * the entry fragment and presses next. It returns the window's root view, so the tests can find
 * the code and submit views by id whichever fragment shows them. Each test then solves the captcha
 * and idles before touching those views.
 */
package com.base.account;

import static com.base.account.AccountFlow.awaitToast;
import static com.base.account.AccountFlow.awaitToastStarting;
import static com.base.account.AccountFlow.click;
import static com.base.account.AccountFlow.solveCaptcha;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.base.account.feature.login.LoginActivity;
import com.base.account.feature.login_sms.SmsLoginActivity;
import com.base.account.feature.register.RegisterActivity;
import com.base.chat.feature.main.MainActivity;
import com.chat.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.account.entry.LoginEntryFragment;
import app.store.CurrUserStore;
import stubs.server.ServerState;

/**
 * Log-in by SMS code: log-in screen, register link, SMS log-in label, phone, captcha, code.
 */
@RunWith(RobolectricTestRunner.class)
public class SmsLoginJobTest {
    private static final String PHONE = "13900000001";
    private AccountFlow flow;

    @Before
    public void setUp() {
        flow = new AccountFlow();
        ServerState.User dave = flow.server.state().createUser("dave", "Dave", ServerState.pwdHash("dave", "pw123456"), 1);
        dave.phone = PHONE;
    }

    @After
    public void tearDown() {
        flow.stop();
    }

    /** From the start to the SMS log-in screen, then asks for the code of phone; returns the verify page. */
    private View requestCode(String phone) throws Exception {
        LoginActivity login = flow.startToLogin();
        click(login.binding.registerTip);
        RegisterActivity register = flow.open(RegisterActivity.class);
        click(register.registerFragment.binding.accountLabel);
        SmsLoginActivity sms = flow.open(SmsLoginActivity.class);
        // Takes the first fragment the manager holds as the entry page; the cast fails if another
        // fragment comes first.
        LoginEntryFragment entry = (LoginEntryFragment) sms.getSupportFragmentManager().getFragments().get(0);
        entry.binding.phoneInput.setText(phone);
        click(entry.binding.nextButton);
        // Returns the decor view rather than a fragment, so later look-ups by id search the whole
        // window.
        return sms.getWindow().getDecorView();
    }

    @Test
    public void theCodeSentToThePhoneLogsInAndOpensTheMainScreen() throws Exception {
        View screen = requestCode(PHONE);
        solveCaptcha();
        // Lets the captcha result and the code request finish before the code field is filled.
        AccountFlow.idle(500);
        ((TextView) screen.findViewById(R.id.codeInput)).setText(flow.server.lastSmsCode(PHONE));
        click(screen.findViewById(R.id.submitButton));
        // Success means the main activity is started and the current-user store reports a session.
        flow.open(MainActivity.class);
        assertTrue(CurrUserStore.isLoggedIn());
    }

    @Test
    public void aWrongCodeAnEmptyCodeOrAnUnknownPhoneIsRefused() throws Exception {
        View screen = requestCode(PHONE);
        solveCaptcha();
        AccountFlow.idle(500);
        click(screen.findViewById(R.id.submitButton));
        awaitToast("验证码不能为空");
        // A code that surely differs from the one sent: 000000, or 111111 when 000000 was the real
        // code.
        String wrong = "000000".equals(flow.server.lastSmsCode(PHONE)) ? "111111" : "000000";
        ((TextView) screen.findViewById(R.id.codeInput)).setText(wrong);
        click(screen.findViewById(R.id.submitButton));
        awaitToastStarting("验证码错误");
        // No activity was started after the refused code, so the user stays on this screen with no
        // session.
        assertNull(flow.awaitStarted());
        assertFalse(CurrUserStore.isLoggedIn());

        // The unknown phone is refused before any captcha, and the server keeps no code for it.
        requestCode("13900000009");
        awaitToastStarting("该手机号未注册");
        assertEquals(null, flow.server.lastSmsCode("13900000009"));
    }
}
