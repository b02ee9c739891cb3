/*
 * Each test opens the register form from the log-in screen's register link, fills it and submits.
 * The cases are an account-only registration, and a phone registration with its SMS code and
 * dave's invite code after two server settings change the form. They also cover refusals for an
 * empty account, a taken account and a wrong SMS code, and a phone registration on the BIND_EMAIL
 * page. That last case records an email and a password checked with the phone as the login name.
 * Each success ends with the success toast and a return to LoginActivity.
 */
package com.base.account;

import static com.base.account.AccountFlow.awaitToast;
import static com.base.account.AccountFlow.awaitToastStarting;
import static com.base.account.AccountFlow.click;
import static com.base.account.AccountFlow.solveCaptcha;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.base.account.feature.login.LoginActivity;
import com.base.account.feature.register.RegisterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.account.binding.AbstractLoginBinding2;
import app.account.binding.LoginFormBinding2;
import app.account.binding.RegisterBindingImpl;
import stubs.server.ServerState;

/**
 * Registration from the log-in screen's register link, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterJobTest {
    private AccountFlow flow;

    @Before
    public void setUp() {
        flow = new AccountFlow();
    }

    @After
    public void tearDown() {
        flow.stop();
    }

    /**
     * Starts from the splash screen on each call, so calling it again yields a new register form.
     */
    private AbstractLoginBinding2 openRegister() throws Exception {
        LoginActivity login = flow.startToLogin();
        assertEquals(View.VISIBLE, login.binding.registerTip.getVisibility());
        click(login.binding.registerTip);
        RegisterActivity register = flow.open(RegisterActivity.class);
        return register.registerFragment.binding;
    }

    /**
     * The account goes into codeEdit, the SMS code into phoneEdit, and the password into both
     * password fields.
     */
    private static void fill(AbstractLoginBinding2 b, String account, String code, String pwd, String invite) {
        b.codeEdit.setText(account);
        b.phoneEdit.setText(code);
        b.passwordEdit.setText(pwd);
        ((RegisterBindingImpl) b).confirmEdit.setText(pwd);
        b.inviteEdit.setText(invite);
    }

    @Test
    public void anAccountRegistersAndReturnsToTheLoginScreen() throws Exception {
        AbstractLoginBinding2 b = openRegister();
        // With the server settings as created, the form hides loginLayout.
        assertEquals(View.GONE, b.loginLayout.getVisibility());
        fill(b, "erin", "", "pw123456", "");
        click(b.protocolView.getBinding().getRoot());
        click(b.submitLayout);
        awaitToast("注册成功，请登录");
        // open() asserts that the next started screen is LoginActivity.
        flow.open(LoginActivity.class);
        ServerState.User erin = flow.server.state().userByLoginname("erin");
        assertNotNull(erin);
        assertEquals(1, erin.registertype);
    }

    @Test
    public void aPhoneRegistersWithItsSmsCodeAndAnInviteCode() throws Exception {
        String invite = flow.server.state().createUser("dave", "Dave", null, 1).invitecode;
        // With registerSms and registerCode at 1, the form shows loginLayout and registerLayout,
        // as checked below.
        flow.server.state().registerSms = 1;
        flow.server.state().registerCode = 1;
        AbstractLoginBinding2 b = openRegister();
        assertEquals(View.VISIBLE, b.loginLayout.getVisibility());
        assertEquals(View.VISIBLE, b.registerLayout.getVisibility());
        b.codeEdit.setText("13800000001");
        // Tapping passwordLabel sends the SMS code to the number in codeEdit, behind the captcha.
        click(b.passwordLabel);
        solveCaptcha();
        awaitToast("验证码已发送");
        String code = flow.server.lastSmsCode("13800000001");
        fill(b, "13800000001", code, "pw123456", invite);
        click(b.protocolView.getBinding().getRoot());
        click(b.submitLayout);
        awaitToast("注册成功，请登录");
        flow.open(LoginActivity.class);
        assertEquals("13800000001", flow.server.state().userByPhone("13800000001").loginname);
    }

    @Test
    public void anEmptyFieldAWrongSmsCodeOrATakenAccountIsRefused() throws Exception {
        flow.server.state().createUser("dave", "Dave", ServerState.pwdHash("dave", "pw123456"), 1);
        AbstractLoginBinding2 b = openRegister();
        // The agreement is accepted first, so the submits reach the account checks rather than the
        // agreement toast.
        click(b.protocolView.getBinding().getRoot());
        fill(b, "", "", "pw123456", "");
        click(b.submitLayout);
        awaitToast("请输入账号");
        fill(b, "dave", "", "pw123456", "");
        click(b.submitLayout);
        awaitToastStarting("该账号已被注册");

        flow.server.state().registerSms = 1;
        // registerSms is set before the form is reopened, and the new form needs its own agreement
        // click below.
        b = openRegister();
        b.codeEdit.setText("13800000002");
        click(b.passwordLabel);
        solveCaptcha();
        awaitToast("验证码已发送");
        // The SMS code is 000000, or 111111 if the server sent 000000, so it never matches.
        fill(b, "13800000002", "000000".equals(flow.server.lastSmsCode("13800000002")) ? "111111" : "000000", "pw123456", "");
        click(b.protocolView.getBinding().getRoot());
        click(b.submitLayout);
        awaitToastStarting("验证码错误");
        // No screen starts after the refusal, and the server has no user for the phone.
        assertNull(flow.awaitStarted());
        assertNull(flow.server.state().userByPhone("13800000002"));
    }

    @Test
    public void aPhoneRegistersWithAnEmailOnTheBindEmailPage() throws Exception {
        String phone = "13800000003";
        click(flow.startToLogin().binding.registerTip);
        RegisterActivity register = flow.open(RegisterActivity.class);
        // phoneLabel switches the register screen to BIND_EMAIL mode.
        click(register.registerFragment.binding.phoneLabel);
        assertEquals(RegisterActivity.Mode.BIND_EMAIL, register.mode);
        LoginFormBinding2 e = (LoginFormBinding2) register.bindEmailFragment.binding;
        click(e.sendCodeText);
        assertEquals("返回注册 shows the register form", RegisterActivity.Mode.REGISTER, register.mode);
        click(register.registerFragment.binding.phoneLabel);

        // submitLayout stays hidden until a phone is typed into passwordInput; the idle lets the
        // form react.
        assertEquals(View.GONE, e.submitLayout.getVisibility());
        e.passwordInput.setText(phone);
        AccountFlow.idle(100);
        assertEquals(View.VISIBLE, e.submitLayout.getVisibility());
        // loginText sends the SMS code to the typed phone, behind the captcha.
        click(e.loginText);
        solveCaptcha();
        awaitToast("验证码已发送");
        assertFalse("get-code waits for its countdown", e.loginText.isEnabled());
        // phoneInput takes the SMS code, codeInput the email, and confirmInput the password.
        e.phoneInput.setText(flow.server.lastSmsCode(phone));
        e.codeInput.setText("amy@example.com");
        e.confirmInput.setText("pw123456");
        AccountFlow.idle(100);
        assertFalse("the agreement is not accepted yet", e.loginButton.isEnabled());
        // timerText accepts the agreement, and that is what enables loginButton.
        click(e.timerText);
        assertTrue(e.loginButton.isEnabled());
        click(e.loginButton);
        awaitToast("注册成功，请登录");
        flow.open(LoginActivity.class);
        ServerState.User amy = flow.server.state().userByPhone(phone);
        assertEquals("amy@example.com", amy.email);
        // The hash is built with the phone as the login name.
        assertTrue(flow.server.state().checkPassword(amy, phone, ServerState.pwdHash(phone, "pw123456")));
    }
}
