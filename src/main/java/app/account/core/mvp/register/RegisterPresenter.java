/*
 * Drives the registration screen against the server. It loads the switches that decide which
 * fields the form shows, runs the SMS code steps, submits the form or the phone-plus-e-mail
 * variant, and ticks the resend countdown. Every request is tagged with the shared Model instance,
 * so cancelling that tag drops all of this screen's requests at once. Results go back only through
 * RegisterView. Each success handler checks getView() first, because a reply can arrive after the
 * view has gone. Errors are only shown as a toast, and nothing is retried.
 */
package app.account.core.mvp.register;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.oblaria.httpclient.model.request.PhoneRegisterBindEmailReq;
import com.oblaria.httpclient.model.request.RegisterConfigReq;
import com.oblaria.httpclient.model.request.RegisterReq;
import com.oblaria.httpclient.model.request.SmsBeforeCheckReq;
import com.oblaria.httpclient.model.request.SmsSendReq;
import com.oblaria.httpclient.model.response.PhoneRegisterBindEmailResp;
import com.oblaria.httpclient.model.response.RegisterConfigResp;
import com.oblaria.httpclient.model.response.RegisterResp;

import app.base.mvp.AsyncPresenter;
import app.base.mvp.BasePresenter;
import app.base.util.ToastUtils2;
import app.captcha.CaptchaDialog;
import app.files.RepeatTimer;
import app.http.callback.ResultCallback;

/**
 * Register flow: loads the register config (SMS code and invite code switches), sends the SMS
 * code (before-check, captcha, send) and submits the form to /mytio/register/1.tio_x.
 */
public class RegisterPresenter extends BasePresenter<RegisterPresenter.Model, RegisterView> {

    /** SMS business type of registration. */
    public static final String BIZ_TYPE_REGISTER = "2";

    /**
     * Created on the first startCountdown call and reused afterwards; destroy cancels it so no
     * tick reaches a dead view.
     */
    public RepeatTimer countdown;

    public RegisterPresenter(RegisterView view) {
        super(new Model(), view);
    }

    public void loadRegisterConfig(Context context) {
        // onLoadFinished is raised from onFinish, so the view leaves its loading state on both
        // success and error; bindRegisterConfig runs only on success.
        new RegisterConfigReq().setTag(getModel()).get(new ResultCallback<RegisterConfigResp>() {
            @Override
            public void onSuccess(RegisterConfigResp data) {
                if (getView() != null) {
                    getView().bindRegisterConfig(data);
                }
            }

            @Override
            public void onError(String errorMessage) {
                ToastUtils2.show(errorMessage);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() != null) {
                    getView().onLoadFinished();
                }
            }
        });
    }

    /**
     * Sending a code takes two round trips: the before-check must pass, then the user solves the
     * captcha, and only its confirm sends the code. An empty phone stops here with a prompt and no
     * request.
     */
    public void sendVerifyCode(Activity activity, String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils2.show("请输入手机号");
            return;
        }
        new SmsBeforeCheckReq(BIZ_TYPE_REGISTER, phone).setTag(getModel()).post(new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                CaptchaDialog dialog = new CaptchaDialog(activity);
                dialog.setOnConfirmListener(verification -> sendSms(phone, verification));
                dialog.show();
            }

            @Override
            public void onError(String errorMessage) {
                ToastUtils2.show(errorMessage);
            }
        });
    }

    private void sendSms(String phone, String verification) {
        // The countdown starts only after the server accepted the send; on error the user can ask
        // again at once.
        new SmsSendReq(BIZ_TYPE_REGISTER, phone, verification).setTag(getModel()).post(new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                ToastUtils2.show("验证码已发送");
                if (getView() != null) {
                    getView().startCountdown();
                }
            }

            @Override
            public void onError(String errorMessage) {
                ToastUtils2.show(errorMessage);
            }
        });
    }

    /**
     * Checks run in a fixed order and stop at the first failure: phone, code (SMS mode only),
     * password, matching confirmation, invite code (only when required), then agreement. Null
     * flags count as false, so a null smsMode asks for an account rather than a phone, and a null
     * protocolChecked blocks submission.
     */
    public void register(String phone, String password, String confirmPassword, String code, String inviteCode,
                         Boolean protocolChecked, Boolean smsMode, Boolean inviteRequired) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils2.show(Boolean.TRUE.equals(smsMode) ? "请输入手机号" : "请输入账号");
            return;
        }
        if (Boolean.TRUE.equals(smsMode) && TextUtils.isEmpty(code)) {
            ToastUtils2.show("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils2.show("请输入密码");
            return;
        }
        if (!TextUtils.equals(password, confirmPassword)) {
            ToastUtils2.show("两次输入的密码不一致");
            return;
        }
        if (Boolean.TRUE.equals(inviteRequired) && TextUtils.isEmpty(inviteCode)) {
            ToastUtils2.show("请输入邀请码");
            return;
        }
        if (!Boolean.TRUE.equals(protocolChecked)) {
            ToastUtils2.show("请阅读并同意用户协议和隐私政策");
            return;
        }
        // The phone is passed as both leading arguments. The code is dropped outside SMS mode, and
        // an empty invite code goes as null; e.g. smsMode false, code "1234" and invite "" send
        // null for both.
        new RegisterReq(phone, phone, password, Boolean.TRUE.equals(smsMode) ? code : null,
                TextUtils.isEmpty(inviteCode) ? null : inviteCode).setTag(getModel()).post(new ResultCallback<RegisterResp>() {
            @Override
            public void onSuccess(RegisterResp data) {
                if (getView() != null) {
                    getView().onRegisterSuccess();
                }
            }

            @Override
            public void onError(String errorMessage) {
                ToastUtils2.show(errorMessage);
            }
        });
    }

    /** Registers the phone by its SMS code with the e-mail bound (the bind-email page). */
    public void registerWithEmail(String phone, String code, String email, String password) {
        new PhoneRegisterBindEmailReq(phone, code, email, password).setTag(getModel()).post(new ResultCallback<PhoneRegisterBindEmailResp>() {
            @Override
            public void onSuccess(PhoneRegisterBindEmailResp data) {
                if (getView() != null) {
                    getView().onRegisterSuccess();
                }
            }

            @Override
            public void onError(String errorMessage) {
                ToastUtils2.show(errorMessage);
            }
        });
    }

    /** Ticks once a second from seconds down to 1, then resets the view. */
    public void startCountdown(int seconds) {
        if (countdown == null) {
            countdown = new RepeatTimer();
        }
        // With a 0 ms delay and a 1000 ms period the first tick is immediate. For seconds = 60,
        // counts 0 to 59 show 60 down to 1, and count 60 cancels the timer and resets the view. A
        // gone view cancels the timer at once.
        countdown.schedule((count, timer) -> {
            if (getView() == null) {
                timer.cancel();
            } else if (count < seconds) {
                getView().onCountdownTick(seconds - count);
            } else {
                timer.cancel();
                getView().resetCountdown();
            }
        }, true, 0L, 1000L);
    }

    @Override
    public void destroy() {
        // Stops the countdown before the base teardown so no later tick calls into the view.
        if (countdown != null) {
            countdown.cancel();
        }
        super.destroy();
    }

    /** Holds no state; it is the tag that cancels this screen's requests. */
    public static class Model extends AsyncPresenter {
    }
}
