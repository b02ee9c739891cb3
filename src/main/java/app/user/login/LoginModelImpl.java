/*
 * Performs the login, register-config and SMS requests. Both logins end in loadUserCurr, which
 * reports the profile to the caller's Callback and then calls onFinish. Code login goes there
 * directly, while password login first passes through LoginAuthCallback, which may poll for device
 * authorization. pendingRetry holds the current AuthRetryTask between polls so AuthedLoginCallback
 * can post it again. The SMS methods hand the caller's ResultCallback straight to their requests.
 */
package app.user.login;

import app.http.callback.EmptyResultCallback;
import app.http.callback.ResultCallback;
import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.request.LoginReq;
import com.oblaria.httpclient.model.request.RegisterConfigReq;
import com.oblaria.httpclient.model.request.SmsBeforeCheckReq;
import com.oblaria.httpclient.model.request.SmsSendReq;
import com.oblaria.httpclient.model.request.UserCurrReq;
import com.oblaria.httpclient.model.response.LoginResp;
import com.oblaria.httpclient.model.response.RegisterConfigResp;
import com.oblaria.httpclient.model.response.UserCurrResp;

/**
 * Login / register / SMS model implementation: wraps BaseReq.
 */
public class LoginModelImpl extends LoginModel {

    @Override
    public void fetchRegisterConfig(Callback<RegisterConfigResp> callback) {
        // Adapts the request result to the Async Callback, calling onFinish after onError or
        // onSuccess so the caller's loading state ends either way.
        new RegisterConfigReq().get(new EmptyResultCallback<RegisterConfigResp>() {
            @Override
            public void onError(String message) {
                callback.onError(message);
                callback.onFinish();
            }

            @Override
            public void onSuccess(RegisterConfigResp data) {
                callback.onSuccess(data);
                callback.onFinish();
            }
        });

    }

    /** Response wraps LoginResp; callback is Async Callback<UserCurrResp>. */
    @Override
    public void loginByCode(String phone, String verfyCode, Callback<UserCurrResp> callback) {
        // byCode takes the code before the phone, the reverse of this method's parameter order.
        BaseReq<?> req = LoginReq.byCode(verfyCode, phone);
        req.bind(this);
        //noinspection unchecked
        ((BaseReq<LoginResp>) req).post(new EmptyResultCallback<LoginResp>() {
            @Override
            public void onError(String message) {
                callback.onError(message);
                callback.onFinish();
            }

            @Override
            public void onSuccess(LoginResp data) {
                // The response body is not inspected; any success moves on to the user fetch,
                // whose result reaches the caller.
                continueLogin(LoginModelImpl.this, callback);
            }
        });
    }

    /** Response wraps LoginResp; callback is Async Callback<UserCurrResp>. */
    @Override
    public void loginByPassword(String username, String password, Callback<UserCurrResp> callback) {
        BaseReq<?> req = LoginReq.byPassword(password, username);
        req.bind(this);
        //noinspection unchecked
        ((BaseReq<LoginResp>) req).post(new LoginAuthCallback(this, callback));
    }

    @Override
    public void sendRegisterSms(String ctrlCode, String phone, String verfyCode, ResultCallback<String> callback) {
        BaseReq<String> req = new SmsSendReq(ctrlCode, phone, verfyCode);
        req.bind(this);
        req.post(callback);
    }

    @Override
    public void checkSmsBeforeSend(String ctrlCode, String phone, ResultCallback<String> callback) {
        BaseReq<String> req = new SmsBeforeCheckReq(ctrlCode, phone);
        req.bind(this);
        req.post(callback);
    }

    /**
     * Set by LoginAuthCallback when polling starts and read by AuthedLoginCallback to re-post the
     * same task; it is null before any poll.
     */
    public Runnable pendingRetry;

    public final void loadUserCurr(Callback<UserCurrResp> callback) {
        BaseReq<UserCurrResp> req = new UserCurrReq();
        req.bind(this);
        req.get(new EmptyResultCallback<UserCurrResp>() {
            @Override
            public void onError(String error) {
                callback.onError(error);
                callback.onFinish();
            }

            @Override
            public void onSuccess(UserCurrResp data) {
                // onFinish follows the result on both branches, which is what closes the
                // presenter's loading dialog.
                callback.onSuccess(data);
                callback.onFinish();
            }
        });
    }

    public static void continueLogin(LoginModelImpl m, Callback callback) {
        m.loadUserCurr(callback);
    }

    public static Runnable getPendingRetry(LoginModelImpl m) {
        return m.pendingRetry;
    }

    /**
     * Returns the task it stored so the caller can chain the call.
     */
    public static Runnable setPendingRetry(LoginModelImpl m, Runnable r) {
        m.pendingRetry = r;
        return r;
    }
}
