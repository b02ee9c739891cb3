/*
 * Drives phone binding for a BindPhoneListener view. Requesting a code runs in stages: the phone
 * is checked locally, then by the server with checkSmsBeforeSend, then a captcha dialog opens, and
 * its confirmed entry triggers sendBindSms, which reports onSmsSent. Binding first fetches the
 * current user and then posts the bind with that user's email and login name. One RepeatTimer,
 * created on first use and cancelled in destroy, drives the countdown callbacks, and every error
 * is shown as a toast.
 */
package app.user.bindphone;

import android.content.Context;
import android.text.TextUtils;

import app.captcha.CaptchaDialog;
import app.files.RepeatTimer;
import app.http.callback.ResultCallback;
import app.base.util.ToastUtils2;
import com.oblaria.httpclient.model.response.BindPhoneResp;
import com.oblaria.httpclient.model.response.UserCurrResp;

public class BindPhonePresenter extends BindPhoneModelBase {
    /**
     * Created lazily by startCountdown and reused by later calls; it stays null until then, which
     * destroy allows for.
     */
    public RepeatTimer countdown;

    public BindPhonePresenter(BindPhoneListener listener) {
        super(new BindPhoneModelImpl(), listener, false);
    }

    /**
     * Static route into showVerifyDialog, called from the pre-check callback where this refers to
     * the anonymous callback.
     */
    public static void showCodeDialog(BindPhonePresenter presenter, Context context, String phone) {
        presenter.showVerifyDialog(context, phone);
    }

    @Override
    public void destroy() {
        super.destroy();
        if (countdown != null) countdown.cancel();
    }

    //region Bind / send verification code
    public void bindAccount(String phonecode, String phone, String paw) {
        // Checks stop at the first empty field, in the order phone, code, password, showing one
        // toast and sending nothing.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils2.show("手机号不能为空");
            return;
        } else if (TextUtils.isEmpty(phonecode)) {
            ToastUtils2.show("验证码不能为空");
            return;
        } else if (TextUtils.isEmpty(paw)) {
            ToastUtils2.show("密码不能为空");
            return;
        }
        // The bind request needs the email and login name, so the current user is fetched first; a
        // failure here ends the flow with a toast.
        getModel().fetchUserCurr(new ResultCallback<UserCurrResp>() {
            @Override
            public void onError(String error) {
                ToastUtils2.show(error);
            }

            @Override
            public void onSuccess(UserCurrResp data) {
                // Sends the entered code and phone, the profile's email, the password and the
                // profile's login name, in that argument order; a missing view drops the success.
                getModel().bindPhone(phonecode, phone, data.email, paw, data.loginname, new ResultCallback<BindPhoneResp>() {
                    @Override
                    public void onError(String error) {
                        ToastUtils2.show(error);
                    }

                    @Override
                    public void onSuccess(BindPhoneResp data) {
                        if (getView() != null) getView().onBindSuccess();
                    }
                });
            }
        });
    }

    public final void sendSmsCode(String ctrlcode, String phone) {
        // The captcha entry travels as the third argument, after the fixed "1" that checkAndSend
        // also uses.
        getModel().sendBindSms("1", phone, ctrlcode, new ResultCallback<String>() {
            @Override
            public void onError(String error) {
                ToastUtils2.show(error);
            }

            @Override
            public void onSuccess(String data) {
                if (getView() != null) getView().onSmsSent();
            }
        });
    }

    public void requestCode(Context context, String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils2.show("手机号不能为空");
            return;
        }

        checkAndSend(phone, context);
    }

    public final void checkAndSend(String phone, Context context) {
        // Only a successful pre-check opens the captcha dialog; an error is toasted and no dialog
        // appears.
        getModel().checkSmsBeforeSend("1", phone, new ResultCallback<String>() {
            @Override
            public void onError(String error) {
                ToastUtils2.show(error);
            }

            @Override
            public void onSuccess(String data) {
                showCodeDialog(BindPhonePresenter.this, context, phone);
            }
        });
    }

    public final void showVerifyDialog(Context context, String phone) {
        // 弹出验证码窗口
        CaptchaDialog dialog = new CaptchaDialog(context);
        // Nothing is sent until the captcha is confirmed, and the confirmed text becomes the
        // ctrlcode for sendSmsCode.
        dialog.setOnConfirmListener(ctrlcode -> {
            sendVerifyCode(phone, ctrlcode);
        });
        dialog.show();
    }

    private void sendVerifyCode(String phone, String ctrlcode) {
        // 真正执行发送验证码
        sendSmsCode(ctrlcode, phone);
    }

    public void startCountdown(int maxTime) {
        if (countdown == null) {
            countdown = new RepeatTimer();
        }
        countdown.schedule((times, entry) -> {
            onCountdownTick(maxTime, times, entry);
        }, true, 0L, 1000L);
    }

    private void onCountdownTick(int maxTime, int times, RepeatTimer entry) {
        // Example: maxTime 60 and times 15 gives onCountdownTick(45); once times reaches maxTime,
        // the entry is cancelled and onCountdownEnd is called instead.
        if (times < maxTime) {
            if (getView() != null) {
                getView().onCountdownTick(maxTime - times);
            }
        } else {
            entry.cancel();
            if (getView() != null) {
                getView().onCountdownEnd();
            }
        }
    }
//endregion
}
