/*
 * Tests password retrieval under Robolectric against a test server that holds one user, dave,
 * whose phone is PHONE. Each test presses the log-in screen's forget button to open the retrieval
 * activity. It then walks the fragment in R.id.container from the phone step to the code step and
 * the reset step, reading the SMS code and the new password back from the server's records. step
 * and sendCode read whatever fragment the container holds at that moment, so each must run after
 * the previous step has switched it.
 */
package com.base.account;

import static com.base.account.AccountFlow.awaitToast;
import static com.base.account.AccountFlow.awaitToastStarting;
import static com.base.account.AccountFlow.click;
import static com.base.account.AccountFlow.solveCaptcha;
import static com.base.account.AccountFlow.withText;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.base.account.feature.login.LoginActivity;
import com.base.account.feature.retrieve_pwd.RetrievePwdActivity;
import com.chat.app.R;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.account.main.feature.retrievepwd.ResetPwdFragment;
import app.account.main.feature.retrievepwd.VerifyCodeFragment;
import app.account.retrievepwd.RetrievePwdFragment;
import stubs.server.ServerState;

/**
 * Password retrieval: the log-in screen's forget link, the phone and its SMS code, the reset step.
 */
@RunWith(RobolectricTestRunner.class)
public class RetrievePwdJobTest {
    /**
     * The seeded user's phone; the refusal test also tries a number that no user holds.
     */
    private static final String PHONE = "13700000001";
    private AccountFlow flow;

    @Before
    public void setUp() {
        flow = new AccountFlow();
        // Gives dave the password pw123456 and attaches PHONE, so the phone step finds an account
        // and the old hash can be checked after the reset.
        flow.server.state().createUser("dave", "Dave", ServerState.pwdHash("dave", "pw123456"), 1).phone = PHONE;
    }

    @After
    public void tearDown() {
        flow.stop();
    }

    private RetrievePwdActivity openRetrieve() throws Exception {
        LoginActivity login = flow.startToLogin();
        click(login.binding.forgetPwdButton);
        return flow.open(RetrievePwdActivity.class);
    }

    private static Fragment step(RetrievePwdActivity activity) {
        // The current step is whatever fragment sits in R.id.container; the callers' casts fail
        // with ClassCastException if the step did not switch as expected.
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Sends the code to phone from the first step, through the captcha. */
    private static void sendCode(RetrievePwdActivity activity, String phone) throws InterruptedException {
        RetrievePwdFragment first = (RetrievePwdFragment) step(activity);
        first.binding.phoneEdit.setText(phone);
        // Only submits the phone. The caller solves any captcha, and the empty and unknown phones
        // are refused before a captcha appears.
        click(first.binding.sendCodeButton);
    }

    @Test
    public void thePhoneAndItsCodeLeadToTheResetStep() throws Exception {
        RetrievePwdActivity activity = openRetrieve();
        sendCode(activity, PHONE);
        solveCaptcha();
        awaitToast("验证码已发送");
        VerifyCodeFragment verify = (VerifyCodeFragment) step(activity);
        verify.codeEdit.setText(flow.server.lastSmsCode(PHONE));
        click(withText(verify.getView(), "下一步"));
        // Gives the container time to switch to the reset fragment before step() reads it.
        AccountFlow.idle(500);
        ResetPwdFragment reset = (ResetPwdFragment) step(activity);
        click(withText(reset.getView(), "重置密码"));
        awaitToast("重置密码的信息已发送，请查收");
        assertTrue(activity.isFinishing());
        List<String> sms = flow.server.state().smsLog;
        // The new password is taken from the last logged SMS by stripping everything up to and
        // including its last full-width colon, so a message "x：abc123" yields abc123.
        String newPwd = sms.get(sms.size() - 1).replaceAll(".*：", "");
        ServerState.User dave = flow.server.state().userByLoginname("dave");
        // The old hash must now fail; the new password is then proved by logging in with the phone
        // as the login name.
        assertFalse("the old password is refused", flow.server.state().checkPassword(dave, "dave", ServerState.pwdHash("dave", "pw123456")));
        flow.loginAs(PHONE, newPwd);
    }

    @Test
    public void anEmptyPhoneAnUnknownPhoneOrAWrongCodeIsRefused() throws Exception {
        RetrievePwdActivity activity = openRetrieve();
        sendCode(activity, "");
        awaitToast("请输入手机号");
        sendCode(activity, "13700000009");
        awaitToastStarting("该手机号未注册");
        sendCode(activity, PHONE);
        solveCaptcha();
        awaitToast("验证码已发送");
        VerifyCodeFragment verify = (VerifyCodeFragment) step(activity);
        View next = withText(verify.getView(), "下一步");
        click(next);
        awaitToast("请输入验证码");
        // Picks a code that cannot match the one sent: 000000, or 111111 when 000000 was the real
        // code.
        verify.codeEdit.setText("000000".equals(flow.server.lastSmsCode(PHONE)) ? "111111" : "000000");
        click(next);
        awaitToastStarting("验证码错误");
        // A wrong code must leave the user on the code step.
        assertTrue(step(activity) instanceof VerifyCodeFragment);
    }
}
