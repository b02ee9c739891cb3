package app.user.bindphone;

import app.http.callback.ResultCallback;
import app.base.mvp.AsyncPresenter;
import com.oblaria.httpclient.model.response.BindPhoneResp;
import com.oblaria.httpclient.model.response.UserCurrResp;

/**
 * Bind phone / SMS: uses {@link app.http.callback.ResultCallback}.
 */
public abstract class BindPhoneModel extends AsyncPresenter {
    /**
     * The async flag is handed straight to AsyncPresenter.
     */
    public BindPhoneModel(boolean async) {
        super(async);
    }

    /** Response wraps BindPhoneResp; callback is base ResultCallback. */
    public abstract void bindPhone(String loginnameEnc, String phoneEnc, String emailEnc, String passwdEnc,
                                   String userName,
                                   ResultCallback<BindPhoneResp> callback);

    /** Response wraps data string. */
    public abstract void sendBindSms(String ctrlCode, String phone, String verfyCode,
                                     ResultCallback<String> callback);

    /** Check before sending the SMS. */
    public abstract void checkSmsBeforeSend(String ctrlCode, String phone, ResultCallback<String> callback);

    /**
     * Same current-user fetch as CurrUserModel. The bind flow needs the email and login name it
     * returns.
     */
    public abstract void fetchUserCurr(ResultCallback<UserCurrResp> callback);
}
