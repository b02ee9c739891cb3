/*
 * Sets up dave with a phone, walks from log-in through the register screen to the SMS log-in, and
 * taps next to raise the captcha dialog. It then checks the dialog's answers one by one.
 * Confirming with nothing typed shows a prompt, a non-digit answer shows an error and clears the
 * field, and cancel closes the dialog; none of these leaves an SMS code on the server. A second
 * tap, with the shown digits typed back, sends the code and reveals codeInput.
 */
package com.base.account;

import static com.base.account.AccountFlow.click;
import static com.base.account.AccountFlow.solveCaptcha;
import static com.base.account.AccountFlow.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.base.account.feature.login.LoginActivity;
import com.base.account.feature.login_sms.SmsLoginActivity;
import com.base.account.feature.register.RegisterActivity;
import com.chat.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.account.entry.LoginEntryFragment;
import stubs.server.ServerState;

/**
 * The captcha step before an SMS is sent (here the SMS log-in's): nothing is sent until the shown
 * digits are typed back; an empty or wrong answer or cancel sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class CaptchaStepTest {
    private static final String PHONE = "13300000001";
    private AccountFlow flow;

    @Before
    public void setUp() {
        flow = new AccountFlow();
        flow.server.state().createUser("dave", "Dave", ServerState.pwdHash("dave", "pw123456"), 1).phone = PHONE;
    }

    @After
    public void tearDown() {
        flow.stop();
    }

    private static Dialog awaitDialog() throws InterruptedException {
        // Polls for about four seconds (200 rounds of 20 ms) and returns the latest dialog even if
        // it never showed, or null.
        for (int i = 0; i < 200 && (ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()); i++) {
            AccountFlow.idle(20);
        }
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void onlyTheShownDigitsSendTheSms() throws Exception {
        LoginActivity login = flow.startToLogin();
        click(login.binding.registerTip);
        click(flow.open(RegisterActivity.class).registerFragment.binding.accountLabel);
        SmsLoginActivity sms = flow.open(SmsLoginActivity.class);
        // The cast expects the entry form, which holds phoneInput and nextButton, to be the SMS
        // log-in's first fragment.
        LoginEntryFragment entry = (LoginEntryFragment) sms.getSupportFragmentManager().getFragments().get(0);
        entry.binding.phoneInput.setText(PHONE);
        click(entry.binding.nextButton);

        Dialog dialog = awaitDialog();
        View root = dialog.getWindow().getDecorView();
        withText(root, "确定").performClick();
        assertNotNull(withText(root, "请输入验证码"));
        EditText input = null;
        // Keeps the last EditText under the dialog's root as the answer field.
        for (View v : AccountFlow.all(root)) {
            if (v instanceof EditText) {
                input = (EditText) v;
            }
        }
        input.setText("abcd");
        withText(root, "确定").performClick();
        assertNotNull(withText(root, "验证码错误，请重试"));
        // A wrong answer clears the field, so a retry starts empty.
        assertEquals("", input.getText().toString());
        withText(root, "取消").performClick();
        AccountFlow.idle(500);
        assertFalse(dialog.isShowing());
        // lastSmsCode stays null for the phone, which shows that no send reached the server.
        assertNull(flow.server.lastSmsCode(PHONE));

        click(entry.binding.nextButton);
        solveCaptcha();
        AccountFlow.idle(500);
        assertNotNull(flow.server.lastSmsCode(PHONE));
        assertTrue(sms.getWindow().getDecorView().findViewById(R.id.codeInput).isShown());
    }
}
