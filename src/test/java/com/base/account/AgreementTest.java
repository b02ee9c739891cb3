/*
 * Walks from the app's start to the register form and checks its agreement row. Submitting with
 * the box unchecked gives the agreement toast and creates no account. Clicking the row toggles the
 * box both ways. Each link starts TmdBrowserActivity with a KEY_URL under the server's base URL.
 */
package com.base.account;

import static com.base.account.AccountFlow.awaitToast;
import static com.base.account.AccountFlow.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.base.account.feature.login.LoginActivity;
import com.base.account.feature.register.RegisterActivity;
import com.base.account.widget.ProtocolView;
import com.oblaria.androidutils.feature.browser.TmdBrowserActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.account.binding.AbstractLoginBinding2;
import app.account.binding.RegisterBindingImpl;

/**
 * The agreement row of the register form: the checkbox gates registration, the links open the
 * agreement and privacy pages.
 */
@RunWith(RobolectricTestRunner.class)
public class AgreementTest {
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
    public void theCheckboxGatesRegistrationAndTheLinksOpenThePages() throws Exception {
        LoginActivity login = flow.startToLogin();
        click(login.binding.registerTip);
        AbstractLoginBinding2 b = flow.open(RegisterActivity.class).registerFragment.binding;
        ProtocolView protocol = b.protocolView;
        // A fresh register form starts with the agreement not accepted, and the submit below
        // relies on that.
        assertFalse(protocol.agreementChecked.get());
        b.codeEdit.setText("erin");
        b.passwordEdit.setText("pw123456");
        ((RegisterBindingImpl) b).confirmEdit.setText("pw123456");
        click(b.submitLayout);
        awaitToast("请阅读并同意用户协议和隐私政策");
        // The server state has no user erin, so the refusal came before any account was created.
        assertNull(flow.server.state().userByLoginname("erin"));

        click(protocol.getBinding().getRoot());
        assertTrue(protocol.agreementChecked.get());
        assertTrue(protocol.getBinding().checkBox.isChecked());
        // This second click counts only because click() first waits over half a second; it
        // unchecks the box again.
        click(protocol.getBinding().getRoot());
        assertFalse(protocol.getBinding().checkBox.isChecked());

        click(protocol.getBinding().userAgreementText);
        Intent page = flow.awaitStarted();
        assertNotNull(page);
        assertEquals(TmdBrowserActivity.class.getName(), page.getComponent().getClassName());
        // The URL is built from the base URL that AccountFlow set through AppConfig.
        assertEquals(flow.server.baseUrl() + "/appinsert/useragreement.html", page.getStringExtra("KEY_URL"));
        click(protocol.getBinding().privacyText);
        // awaitStarted() took the agreement page's intent off the queue above, so this reads the
        // intent from the privacy link.
        assertEquals(flow.server.baseUrl() + "/appinsert/privacy.html", flow.awaitStarted().getStringExtra("KEY_URL"));
    }
}
