/*
 * Handles each device-authorization poll result. An authorized response continues to the user
 * fetch. Otherwise retryCount rises and the pending task is posted again after five seconds.
 * Errors reach the caller as onError followed by onFinish.
 */
package app.user.login;

import app.common.ThreadUtils;
import app.http.callback.ResultCallback;
import com.blankj.utilcode.util.ToastUtils;
import com.oblaria.httpclient.model.response.LoginResp;

public class AuthedLoginCallback extends ResultCallback<LoginResp> {
    public final AuthRetryTask retryTask;

    public AuthedLoginCallback(AuthRetryTask task) {
        this.retryTask = task;
    }

    @Override
    public void onError(String error) {
        LoginAuthCallback authCb = retryTask.authCallback;
        authCb.callback.onError(error);
        authCb.callback.onFinish();
    }

    @Override
    public void onSuccess(LoginResp data) {
        if (data.authed) {
            LoginAuthCallback cb = retryTask.authCallback;
            LoginModelImpl.continueLogin(cb.model, cb.callback);
        } else {
            retryTask.retryCount++;
            // Counting starts at 1, so the third unauthorized poll raises the count to 4 and ends
            // polling with a toast and only onFinish.
            if (retryTask.retryCount > 3) {
                ToastUtils.showShort("不允许授权登录，请重试");
                LoginAuthCallback authCb = retryTask.authCallback;
                authCb.callback.onFinish();
            } else {
                ThreadUtils.postDelayed(
                        LoginModelImpl.getPendingRetry(retryTask.authCallback.model),
                        5 * 1000L);
            }
        }
    }
}
