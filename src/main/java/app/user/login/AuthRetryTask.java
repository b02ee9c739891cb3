/*
 * One device-authorization poll: each run re-sends the login's auth key unless more than three
 * attempts have been counted. AuthedLoginCallback increments retryCount and reschedules this same
 * task.
 */
package app.user.login;

import com.oblaria.httpclient.model.request.AuthedLoginReq;
import com.oblaria.httpclient.model.response.LoginResp;

public class AuthRetryTask implements Runnable {
    public final LoginAuthCallback authCallback;
    public final LoginResp loginResp;
    public int retryCount;

    public AuthRetryTask(LoginAuthCallback cb, LoginResp resp) {
        this.authCallback = cb;
        this.loginResp = resp;
        this.retryCount = 1;
    }

    @Override
    public void run() {
        if (retryCount > 3) {
            return;
        }
        new AuthedLoginReq(loginResp.authKey)
                .post(new AuthedLoginCallback(this));
    }
}
