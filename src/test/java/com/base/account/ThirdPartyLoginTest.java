package com.base.account;

import static com.base.account.AccountFlow.awaitToast;
import static com.base.account.AccountFlow.click;
import static org.junit.Assert.assertNull;

import com.base.account.feature.login.LoginActivity;
import com.base.account.feature.register.RegisterActivity;
import com.base.account.widget.ThirdPartyLoginView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * WeChat/QQ sign-in is a sign-in service that is not rebuilt: its stand-in reports it unavailable,
 * and the app shows that and stays where it is.
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyLoginTest {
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
    public void weChatAndQqReportUnavailable() throws Exception {
        LoginActivity login = flow.startToLogin();
        click(login.binding.registerTip);
        RegisterActivity register = flow.open(RegisterActivity.class);
        ThirdPartyLoginView view = (ThirdPartyLoginView) register.registerFragment.binding.thirdPartyLayout.getChildAt(0);
        click(view.getBinding().leftIcon);
        awaitToast("微信登录不可用");
        click(view.getBinding().rightIcon);
        awaitToast("QQ登录不可用");
        assertNull(flow.awaitStarted());
    }
}
