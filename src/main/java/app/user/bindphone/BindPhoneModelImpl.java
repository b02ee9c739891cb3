/*
 * Network side of phone binding: each method builds one request object from its arguments, binds
 * it to this model and sends it. The caller's ResultCallback is handed straight to the request, so
 * results arrive there unchanged. The profile lookup is sent with get, and the other three calls
 * are sent with post.
 */
package app.user.bindphone;

import app.http.callback.ResultCallback;
import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.request.BindPhoneReq;
import com.oblaria.httpclient.model.request.SmsBeforeCheckReq;
import com.oblaria.httpclient.model.request.SmsSendReq;
import com.oblaria.httpclient.model.request.UserCurrReq;
import com.oblaria.httpclient.model.response.BindPhoneResp;
import com.oblaria.httpclient.model.response.UserCurrResp;

/**
 * Bind phone / SMS model implementation: wraps BaseReq.
 */
public class BindPhoneModelImpl extends BindPhoneModel {
    public BindPhoneModelImpl() {
        // Passes false to AsyncPresenter, so callers only need the no-argument constructor, as
        // BindPhonePresenter uses.
        super(false);
    }

    @Override
    public void bindPhone(String loginnameEnc, String phoneEnc, String emailEnc, String passwdEnc,
                          String userName,
                          ResultCallback<BindPhoneResp> callback) {
        // Arguments go to BindPhoneReq in the same order they were received here.
        BaseReq<BindPhoneResp> req = new BindPhoneReq(loginnameEnc, phoneEnc, emailEnc, passwdEnc, userName);
        req.bind(this);
        req.post(callback);
    }

    @Override
    public void sendBindSms(String ctrlCode, String phone, String verfyCode, ResultCallback<String> callback) {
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

    @Override
    public void fetchUserCurr(ResultCallback<UserCurrResp> callback) {
        BaseReq<UserCurrResp> req = new UserCurrReq();
        req.bind(this);
        req.get(callback);
    }
}
