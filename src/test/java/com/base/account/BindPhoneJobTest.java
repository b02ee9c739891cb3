/*
 * Logs dave in, opens BindPhoneActivity through its start() with the application context, then
 * drives BindPhoneFragment. The steps are: type a phone, request the code and solve the captcha,
 * type the SMS code the server recorded and the password, and submit. The success case ends with
 * the screen finishing and the phone on dave's server record. The refusal case covers a phone
 * another user holds, an empty code and a wrong code.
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

import com.base.account.feature.bind_phone.BindPhoneActivity;
import com.chat.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.account.core.feature.bindphone.BindPhoneFragment;
import stubs.server.ServerState;

/**
 * Binding a phone to the logged-in account (the screen has no caller in the app: its start()).
 */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneJobTest {
    private static final String PHONE = "13600000001";
    private AccountFlow flow;
    private ServerState.User dave;

    @Before
    public void setUp() throws Exception {
        flow = new AccountFlow();
        dave = flow.server.state().createUser("dave", "Dave", ServerState.pwdHash("dave", "pw123456"), 1);
        // Log-in runs in setUp, so each test starts on the main screen as dave.
        flow.loginAs("dave", "pw123456");
    }

    @After
    public void tearDown() {
        flow.stop();
    }

    private BindPhoneFragment openAndSendCode(String phone) throws Exception {
        BindPhoneActivity.start(flow.app, true);
        BindPhoneActivity activity = flow.open(BindPhoneActivity.class);
        BindPhoneFragment fragment = activity.bindPhoneFragment;
        fragment.phoneEdit.setText(phone);
        // Tapping countdownText requests the SMS code for the typed phone; the callers still solve
        // the captcha themselves.
        click(fragment.getView().findViewById(R.id.countdownText));
        return fragment;
    }

    @Test
    public void thePhoneItsCodeAndThePasswordBindThePhone() throws Exception {
        BindPhoneFragment fragment = openAndSendCode(PHONE);
        solveCaptcha();
        awaitToast("验证码已发送");
        assertFalse(fragment.canGoBack());
        fragment.codeInput.setText(flow.server.lastSmsCode(PHONE));
        fragment.passwordEdit.setText("pw123456");
        click(fragment.getView().findViewById(R.id.submitButton));
        awaitToast("绑定成功");
        assertTrue(fragment.requireActivity().isFinishing());
        // dave is the User object from the server state, so this reads what the bind request wrote
        // there.
        assertEquals(PHONE, dave.phone);
    }

    @Test
    public void anEmptyFieldAWrongCodeOrATakenPhoneIsRefused() throws Exception {
        flow.server.state().createUser("erin", "Erin", null, 1).phone = "13600000009";
        BindPhoneFragment fragment = openAndSendCode("13600000009");
        // No captcha is solved before this, so the taken-phone refusal is expected straight after
        // the tap.
        awaitToastStarting("该手机号已被注册");
        fragment.phoneEdit.setText(PHONE);
        click(fragment.getView().findViewById(R.id.countdownText));
        solveCaptcha();
        awaitToast("验证码已发送");
        fragment.passwordEdit.setText("pw123456");
        click(fragment.getView().findViewById(R.id.submitButton));
        awaitToast("验证码不能为空");
        // Types 000000, or 111111 if the server happened to send 000000, so the typed code never
        // matches.
        fragment.codeInput.setText("000000".equals(flow.server.lastSmsCode(PHONE)) ? "111111" : "000000");
        click(fragment.getView().findViewById(R.id.submitButton));
        awaitToastStarting("验证码错误");
        assertNull(dave.phone);
    }
}
