/*
 * Tests signing in with a platform identity from the register screen's third-party row. The first
 * sign-in creates an account that must bind a phone on the bind screen, confirmed by SMS code,
 * before the main activity is started. A second tap on the same icon starts the main activity at
 * once. On the bind form the phone number is typed into codeInput and the SMS code into
 * phoneInput, and submitLayout is the control that sends the code.
 */
package com.base.account;

import static com.base.account.AccountFlow.awaitToast;
import static com.base.account.AccountFlow.click;
import static com.base.account.AccountFlow.solveCaptcha;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.base.account.feature.login.LoginActivity;
import com.base.account.feature.register.RegisterActivity;
import com.base.account.feature.t_bind_phone.TBindPhoneActivity;
import com.base.account.widget.ThirdPartyLoginView;
import com.base.chat.feature.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.account.binding.LoginFormBindingImpl;
import app.account.main.feature.bindphone.LoginViewModel;
import stubs.server.ServerState;

/**
 * WeChat/QQ sign-in: the platform's identity signs in (/tlogin/2); a new account binds a phone by
 * its SMS code before the main screen opens, and later sign-ins go straight in.
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyLoginTest {
    private static final String PHONE = "13500000001";
    private AccountFlow flow;

    @Before
    public void setUp() {
        flow = new AccountFlow();
    }

    @After
    public void tearDown() {
        flow.stop();
    }

    @Test
    public void aNewWeChatAccountBindsAPhoneThenLaterSignInsGoStraightIn() throws Exception {
        LoginActivity login = flow.startToLogin();
        click(login.binding.registerTip);
        RegisterActivity register = flow.open(RegisterActivity.class);
        // The first child of the third-party row is the view whose left icon starts this
        // identity's sign-in.
        ThirdPartyLoginView view = (ThirdPartyLoginView) register.registerFragment.binding.thirdPartyLayout.getChildAt(0);
        click(view.getBinding().leftIcon);

        TBindPhoneActivity bind = flow.open(TBindPhoneActivity.class);
        LoginViewModel page = bind.bindPhoneFragment;
        // Back must be refused while the account has no phone.
        assertFalse("back can't leave before the phone is bound", page.canGoBack());
        LoginFormBindingImpl form = (LoginFormBindingImpl) page.binding;
        assertFalse("get-code waits for the phone", form.submitLayout.isEnabled());
        form.codeInput.setText(PHONE);
        // A short idle lets the form update its enabled state from the text just set.
        AccountFlow.idle(100);
        click(form.submitLayout);
        solveCaptcha();
        awaitToast("验证码已发送");
        // After a send, the get-code control stays disabled while its countdown runs.
        assertFalse("get-code waits for its countdown", form.submitLayout.isEnabled());
        form.phoneInput.setText(flow.server.lastSmsCode(PHONE));
        AccountFlow.idle(100);
        assertTrue(form.submitButton.isEnabled());
        click(form.submitButton);
        Intent main = flow.awaitStarted();
        assertNotNull("binding did not reach the main screen", main);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        ServerState.User user = flow.server.state().userByPhone(PHONE);
        // The account this sign-in created is stored with register type 4 and the default nick the
        // server gives such accounts.
        assertEquals(4, user.registertype);
        assertEquals("微信用户", user.nick);

        // The same icon again: the account now has a phone, so no bind screen comes between the
        // tap and the main activity.
        click(view.getBinding().leftIcon);
        main = flow.awaitStarted();
        assertNotNull(main);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }
}
