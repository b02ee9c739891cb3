/*
 * Receives the first password-login response. When AppConfig.isDeviceToggle() is off, or the
 * response is already authorized, it moves straight on to fetching the current user. Otherwise it
 * stores a new AuthRetryTask as the model's pending retry and posts it after five seconds, which
 * starts the polling that AuthedLoginCallback continues. A login error reaches the caller as
 * onError followed by onFinish.
 */
package app.user.login;

import app.common.ThreadUtils;
import app.http.callback.EmptyResultCallback;
import app.http.config.AppConfig;
import app.base.mvp.AsyncPresenter;
import com.blankj.utilcode.util.ToastUtils;
import com.oblaria.httpclient.model.response.LoginResp;

public class LoginAuthCallback extends EmptyResultCallback<LoginResp> {
    public final LoginModelImpl model;
    public final AsyncPresenter.Callback callback;

    public LoginAuthCallback(LoginModelImpl model, AsyncPresenter.Callback callback) {
        this.model = model;
        this.callback = callback;
    }

    @Override
    public void onError(String error) {
        callback.onError(error);
        callback.onFinish();
    }

    @Override
    public void onSuccess(LoginResp data) {
        // 需要设备登录授权时，未授权则延迟重试
        if (AppConfig.isDeviceToggle()) {
            if (data.authed) {
                LoginModelImpl.continueLogin(model, callback);
            } else {
                ToastUtils.showShort("正在等待设备登录授权...");
                LoginModelImpl.setPendingRetry(model, new AuthRetryTask(this, data));
                ThreadUtils.postDelayed(
                        LoginModelImpl.getPendingRetry(model),
                        5 * 1000L);
            }
        } else {
            LoginModelImpl.continueLogin(model, callback);
        }
    }
}
