/*
 * Each SMS call works the same way: build the matching request, bind it to this model, then
 * enqueue it with the caller's callback.
 */
package app.account.bind.phone;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.request.SmsBeforeCheckReq;
import com.oblaria.httpclient.model.request.SmsCheckReq;
import com.oblaria.httpclient.model.request.SmsSendReq;

import app.http.callback.ResultCallback;

public class SmsModelImpl extends SmsModel {

    public SmsModelImpl() {
        super(false);
    }

    @Override
    public void sendCode(String bizType,String phone, String authCode, ResultCallback<String> callback) {

        // The captcha result arrives here as authCode and is sent together with the number.
        BaseReq<String> req = new SmsSendReq(bizType,phone, authCode);

        // All three methods bind the request to this model before enqueueing it.
        req.bindTo(this);

        req.enqueue(callback);

    }

    @Override
    public void checkOldPhone(String bizType,String phone, ResultCallback<String> callback) {

        BaseReq<String> req = new SmsBeforeCheckReq(bizType,phone);

        req.bindTo(this);

        req.enqueue(callback);

    }

    @Override
    public void verifyCode(String bizType, String phone, String code, ResultCallback<String> callback) {

        BaseReq<String> req = new SmsCheckReq(bizType,phone, code);

        req.bindTo(this);

        req.enqueue(callback);

    }

}
