/*
 * Logs dave in with OLD as his phone, opens ModifyPhoneActivity from a bare host activity, and
 * works through its pager. Page 0 verifies OLD with an SMS code, page 1 binds NEW with its code
 * and the password, and page 2 has a done button that finishes the screen. The refusal test checks
 * a wrong code and an empty code on page 0, then a NEW that erin already holds on page 1, with
 * dave's phone left at OLD.
 */
package com.base.account;

import static com.base.account.AccountFlow.awaitToast;
import static com.base.account.AccountFlow.awaitToastStarting;
import static com.base.account.AccountFlow.click;
import static com.base.account.AccountFlow.solveCaptcha;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.base.account.feature.phone_modify.ModifyPhoneActivity;
import com.chat.app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.account.bind.phone.PhoneVerifyFragment;
import app.main.account.ui.bind.second.SecondStepFragment;
import stubs.server.ServerState;

/**
 * Changing the phone in three steps: verify the current phone, bind the new one, done (the screen
 * has no caller in the app: its start()).
 */
@RunWith(RobolectricTestRunner.class)
public class ModifyPhoneJobTest {
    private static final String OLD = "13500000001";
    private static final String NEW = "13500000002";
    private AccountFlow flow;
    private ServerState.User dave;

    @Before
    public void setUp() throws Exception {
        flow = new AccountFlow();
        dave = flow.server.state().createUser("dave", "Dave", ServerState.pwdHash("dave", "pw123456"), 1);
        dave.phone = OLD;
        flow.loginAs("dave", "pw123456");
    }

    @After
    public void tearDown() {
        flow.stop();
    }

    private ModifyPhoneActivity open() throws Exception {
        // start() is given flow.host() rather than the application.
        ModifyPhoneActivity.start(flow.host());
        return flow.open(ModifyPhoneActivity.class);
    }

    /**
     * Waits at most about two seconds for the server to record a code for phone, and returns null
     * if none came.
     */
    private String awaitCode(String phone) throws InterruptedException {
        for (int i = 0; i < 100 && flow.server.lastSmsCode(phone) == null; i++) {
            AccountFlow.idle(20);
        }
        return flow.server.lastSmsCode(phone);
    }

    /** Step one: asks for the code of the current phone and types code (or the right one when null). */
    private PhoneVerifyFragment verifyOldPhone(ModifyPhoneActivity activity, boolean rightCode) throws Exception {
        PhoneVerifyFragment first = (PhoneVerifyFragment) activity.pagerAdapter.fragments[0];
        // Page 0 shows the logged-in user's current phone, here OLD.
        assertEquals(OLD, first.phone.get());
        click(first.binding.getCodeText);
        solveCaptcha();
        String code = awaitCode(OLD);
        // When rightCode is false, this types 000000, or 111111 if that was the code sent, so the
        // answer is always wrong.
        first.binding.codeEdit.setText(rightCode ? code : "000000".equals(code) ? "111111" : "000000");
        click(first.binding.confirmButton);
        return first;
    }

    @Test
    public void theOldPhoneTheNewPhoneThenDone() throws Exception {
        ModifyPhoneActivity activity = open();
        verifyOldPhone(activity, true);
        AccountFlow.idle(300);
        // A right code moves the pager to the second page.
        assertEquals(1, activity.binding.viewPager.getCurrentItem());

        SecondStepFragment second = (SecondStepFragment) activity.pagerAdapter.fragments[1];
        second.phoneEdit.setText(NEW);
        click(second.getView().findViewById(R.id.countdownText));
        solveCaptcha();
        awaitToast("验证码已发送");
        second.codeInput.setText(flow.server.lastSmsCode(NEW));
        second.passwordEdit.setText("pw123456");
        click(second.getView().findViewById(R.id.submitButton));
        // Page 2 comes only after the submit is answered, so this polls for about two seconds.
        for (int i = 0; i < 100 && activity.binding.viewPager.getCurrentItem() != 2; i++) {
            AccountFlow.idle(20);
        }
        assertEquals(2, activity.binding.viewPager.getCurrentItem());
        assertEquals(NEW, dave.phone);

        click(activity.pagerAdapter.fragments[2].getView().findViewById(R.id.doneButton));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anEmptyOrWrongCodeOrATakenNewPhoneIsRefused() throws Exception {
        flow.server.state().createUser("erin", "Erin", null, 1).phone = NEW;
        ModifyPhoneActivity activity = open();
        PhoneVerifyFragment first = verifyOldPhone(activity, false);
        awaitToastStarting("验证码错误");
        first.binding.codeEdit.setText("");
        click(first.binding.confirmButton);
        awaitToast("验证码不能为空");
        // Both refusals keep the pager on the first page.
        assertEquals(0, activity.binding.viewPager.getCurrentItem());

        // lastSmsCode still holds the code sent earlier, so this confirm is answered right.
        first.binding.codeEdit.setText(flow.server.lastSmsCode(OLD));
        click(first.binding.confirmButton);
        AccountFlow.idle(300);
        SecondStepFragment second = (SecondStepFragment) activity.pagerAdapter.fragments[1];
        second.phoneEdit.setText(NEW);
        click(second.getView().findViewById(R.id.countdownText));
        // No captcha is solved here, so the taken-phone refusal is expected straight after the
        // tap.
        awaitToastStarting("该手机号已被注册");
        assertEquals(1, activity.binding.viewPager.getCurrentItem());
        // dave's server record still holds OLD.
        assertEquals(OLD, dave.phone);
    }
}
