package app.user.login;

import app.http.callback.ResultCallback;
import app.base.mvp.AsyncPresenter;
import com.oblaria.httpclient.model.response.RegisterConfigResp;
import com.oblaria.httpclient.model.response.UserCurrResp;

/**
 * Login / register / SMS: uses {@link AsyncPresenter.Callback}.
 */
public abstract class LoginModel extends AsyncPresenter {

    /** Response wraps RegisterConfigResp; callback is Async Callback. */
    public abstract void fetchRegisterConfig(Callback<RegisterConfigResp> callback);

    /** Response wraps LoginResp; callback is Async Callback<UserCurrResp>. */
    public abstract void loginByCode(String phone, String verfyCode, Callback<UserCurrResp> callback);

    /** Response wraps LoginResp; callback is Async Callback<UserCurrResp>. */
    public abstract void loginByPassword(String username, String password, Callback<UserCurrResp> callback);

    /** Response wraps data string. */
    public abstract void sendRegisterSms(String ctrlCode, String phone, String verfyCode,
                                   ResultCallback<String> callback);

    /** Check before sending the SMS. */
    public abstract void checkSmsBeforeSend(String ctrlCode, String phone, ResultCallback<String> callback);

    /**
     * Unlike the other models, this one passes no async flag.
     */
    public LoginModel() {
    }
}
