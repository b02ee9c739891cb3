/*
 * Drives SMS verification of the current phone number. Sending a code is a chain: requestCode
 * rejects an empty number, checkOldPhone asks the server about it, a captcha dialog must be
 * passed, then sendCode runs, and a 60-second countdown starts on success. submitCode validates
 * the input, calls verifyCode and on success tells the view the step is done. Every view call
 * checks that a view is attached, and detach cancels the shared timer.
 */
package app.account.bind.phone;

import android.content.Context;
import android.text.TextUtils;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.request.UserCurrReq;
import com.oblaria.httpclient.model.response.UserCurrResp;

import app.base.core.listener.SuccessListener;
import app.files.RepeatTimer;
import app.base.util.ToastUtils2;
import app.http.callback.ResultCallback;
import app.captcha.CaptchaDialog;

public class SmsPresenter extends SmsPresenterBase {

    /**
     * Created lazily by the first countdown and reused after that; detach cancels it.
     */
    public RepeatTimer timer;

    public SmsPresenter(SmsView view) {
        super(new SmsModelImpl(), view, false);
    }

    public void loadPhone() {
        if (getView() != null) {
            // The plain hint and step one appear before the account request returns.
            getView().showHint();
        }

        BaseReq<UserCurrResp> req = new UserCurrReq();

        req.bindTo(this);

        req.execute(new SuccessListener<UserCurrResp>() {
            @Override
            public void onSuccess(UserCurrResp data) {

                String phone = data.phone;

                if (getView() != null) {
                    getView().showPhone(phone);
                }

            }
        });
    }

    public void requestCode(Context context,String phone) {

        if (TextUtils.isEmpty(phone)) {
            ToastUtils2.show("手机号不能为空");
            return;
        }

        checkBeforeSend(phone,context);

    }

    public final void checkBeforeSend(String phone,Context context) {

        getModel().checkOldPhone("5", phone, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Only a successful check opens the captcha; an error shows the server message as
                // a toast and ends the flow.
                openCaptcha(SmsPresenter.this, context, phone);
            }

            @Override
            public void onError(String msg) {
                ToastUtils2.show(msg);
            }
        });

    }

    public static void openCaptcha(SmsPresenter presenter, Context context, String phone) {
        presenter.showCaptchaDialog(context, phone);
    }

    public final void showCaptchaDialog(Context context, String phone) {

        CaptchaDialog dialog = new CaptchaDialog(context);
        // The lambda captures the phone, so the captcha result is paired with the number it was
        // requested for.
        dialog.setOnCaptchaListener(captcha -> onCaptchaPassed(phone, captcha));
        dialog.show();

    }

    private void onCaptchaPassed(String phone, String captcha) {

        sendSmsCode(captcha, phone);

    }

    public final void sendSmsCode(String captcha, String phone) {

        getModel().sendCode("5", phone, captcha, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The countdown starts only after the server accepts the send request.
                restartCountdown(SmsPresenter.this, 60);
            }

            @Override
            public void onError(String msg) {
                ToastUtils2.show(msg);
            }
        });

    }

    public static void restartCountdown(SmsPresenter presenter, int time) {
        presenter.startCountdown(time);
    }

    public final void startCountdown(int time) {

        if (timer == null) {
            timer = new RepeatTimer();
        }

        // Each tick hands onTick a counter, which it compares with the total captured here.
        timer.schedule((counter, timer) -> onTick(time, counter, timer), true, 0, 1000);

    }

    // shows the remaining seconds until the total has elapsed, then stops the timer
    private void onTick(int total, int counter, RepeatTimer timer) {
        // Example with total 60: counter 0 shows 60, counter 59 shows 1, and counter 60 cancels
        // the timer and resets the label.
        if (getView() != null) {
            if (counter < total) {
                getView().showCountdown(total - counter);
            } else {
                timer.cancel();
                getView().resetCountdown();
            }
        }
    }

    @Override
    public void detach() {

        super.detach();

        // Null if no countdown was ever started.
        if (this.timer != null) {
            this.timer.cancel();
        }
    }

    public void submitCode(String phone, String code) {

        // Both checks run before any request, so empty input never reaches the server.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils2.show("手机号不能为空");
            return;
        }

        if (TextUtils.isEmpty(code)) {
            ToastUtils2.show("验证码不能为空");
            return;
        }

        getModel().verifyCode("5", phone, code, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (getView() != null) {
                    // The view decides what comes next, and PhoneVerifyFragment moves its host to
                    // the next page.
                    getView().onPhoneChanged();
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtils2.show(msg);
            }
        });

    }
}
