/*
 * Exercises the app's request classes over HTTP against a local test server that is started fresh
 * for each test. On success the reply must be parsed into the response type. Failures, whether
 * from wrong input or from no server at all, must arrive as an error message with no data. Outcome
 * is the callback each request is given, and await blocks until that callback has run.
 */
package app.http;

import static com.base.chat.Helpers.Outcome;
import static com.base.chat.Helpers.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.request.BindPhoneReq;
import com.oblaria.httpclient.model.request.LoginReq;
import com.oblaria.httpclient.model.request.SmsSendReq;
import com.oblaria.httpclient.model.request.RegisterConfigReq;
import com.oblaria.httpclient.model.request.RegisterReq;
import com.oblaria.httpclient.model.request.UserCurrReq;
import com.oblaria.httpclient.model.response.RegisterConfigResp;
import com.oblaria.httpclient.model.response.UserCurrResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.http.config.AppConfig;
import stubs.server.ChatServer;

/**
 * Requests sent by the app's own request classes through HttpManager reach the server stand-in,
 * and the parsed reply, or the server's error message, comes back to the caller's callback.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpClientTest {
    private ChatServer server;

    @Before
    public void setUp() {
        Utils.init(RuntimeEnvironment.getApplication());
        server = ChatServer.start(0);
        // Each test points the app's base URL at its freshly started server.
        AppConfig.setBaseUrl(server.baseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Sends the request as a POST with a new Outcome and returns that Outcome once the callback
     * has run, so callers can check error and data straight away.
     */
    static <T> Outcome<T> post(BaseReq<T> req) throws InterruptedException {
        Outcome<T> outcome = new Outcome<>();
        req.post(outcome);
        return await(outcome);
    }

    @Test
    public void aGetReplyIsParsedIntoTheResponseType() throws Exception {
        Outcome<RegisterConfigResp> outcome = new Outcome<>();
        new RegisterConfigReq().get(outcome);
        await(outcome);
        assertNull(outcome.error);
        assertEquals(1, outcome.data.getRegister());
    }

    @Test
    public void aRegisteredUserLogsInAndTheSessionCarriesToTheNextCall() throws Exception {
        assertNull(post(new RegisterReq("alice", "Alice", "secret1")).error);
        assertNull(post(LoginReq.byPassword("secret1", "alice")).error);
        Outcome<UserCurrResp> curr = new Outcome<>();
        // The test never sets a token, so the profile call succeeds only if the login's session is
        // carried over to later requests.
        new UserCurrReq().get(curr);
        await(curr);
        assertNotNull(curr.data);
        assertEquals("Alice", curr.data.nick);
    }

    @Test
    public void aReplyWithAnotherCodeReachesTheErrorPathWithTheServerMessage() throws Exception {
        assertNull(post(new RegisterReq("bob", "Bob", "secret2")).error);
        // A wrong password and a second registration under the same name must both come back as
        // errors rather than data.
        Outcome<?> wrong = post(LoginReq.byPassword("not-it", "bob"));
        assertNull(wrong.data);
        assertNotNull(wrong.error);
        Outcome<?> taken = post(new RegisterReq("bob", "Bob", "other"));
        assertNotNull(taken.error);
    }

    @Test
    public void aBoundPhoneLogsInWithTheSmsCodeTheServerSent() throws Exception {
        assertNull(post(new RegisterReq("carol", "Carol", "secret3")).error);
        assertNull(post(LoginReq.byPassword("secret3", "carol")).error);
        assertNull(post(new SmsSendReq("1", "13800001111", "captcha")).error);
        // The code is read from the server's record of the last SMS sent to the number, then used
        // to bind that phone to the signed-in account.
        String bindCode = server.lastSmsCode("13800001111");
        assertNull(post(new BindPhoneReq(bindCode, "13800001111", null, "secret3", "carol")).error);
        // A made-up code is refused; a fresh SMS request, with a different first argument, gives
        // the code that does log in.
        assertNotNull(post(LoginReq.byCode("000000", "13800001111")).error);
        assertNull(post(new SmsSendReq("3", "13800001111", "captcha")).error);
        assertNull(post(LoginReq.byCode(server.lastSmsCode("13800001111"), "13800001111")).error);
    }

    @Test
    public void aCallWithNoServerReachesTheErrorPath() throws Exception {
        // Stopping the server before the call leaves nothing to answer, so the callback must
        // receive an error.
        server.stop();
        Outcome<RegisterConfigResp> outcome = new Outcome<>();
        new RegisterConfigReq().get(outcome);
        await(outcome);
        assertNotNull(outcome.error);
    }
}
