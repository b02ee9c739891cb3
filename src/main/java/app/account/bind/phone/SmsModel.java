/*
 * Abstract network model for the SMS flow: checking the current number, sending a code and
 * verifying it, each reporting through a ResultCallback.
 */
package app.account.bind.phone;

import app.base.mvp.AsyncPresenter;
import app.http.callback.ResultCallback;

public abstract class SmsModel extends AsyncPresenter {

    public SmsModel(boolean async) {
        super(async);
    }

    public abstract void sendCode(String bizType, String phone, String code, ResultCallback<String> callback);

    public abstract void checkOldPhone(String bizType, String phone, ResultCallback<String> callback);

    public abstract void verifyCode(String bizType, String phone, String code, ResultCallback<String> callback);
}
