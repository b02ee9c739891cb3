/*
 * Login entry screen presenter covering password login, SMS code login, register config loading
 * and the register SMS flow. Both logins validate input, show a loading dialog that closes on the
 * model's onFinish, and run onLoginSuccess on success. Requesting a code stores a LoginListener,
 * runs the server pre-check, opens a captcha dialog and sends the SMS with the confirmed entry,
 * then calls that listener's onDone. A shared RepeatTimer counts down 60 ticks for a
 * LoginCountdownListener. destroy drops the listener and cancels the timer before the base cleanup
 * runs.
 */
package app.user.login;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import app.account.AccountManager;
import app.captcha.CaptchaDialog;
import app.common.ActivityStack;
import app.core.AppContext;
import app.files.RepeatTimer;
import app.http.callback.ResultCallback;
import app.base.mvp.AsyncPresenter;
import app.store.CurrUserStore;
import app.toast.ToastHelper;
import app.base.util.ToastUtils2;
import app.ui.dialog.LoadingDialog;
import app.view.SocketSettings;
import com.oblaria.httpclient.model.response.RegisterConfigResp;
import com.oblaria.httpclient.model.response.UserCurrResp;

public class LoginEntryPresenter extends LoginModelBase {
    /**
     * Set by requestCode, read when the register SMS succeeds and cleared in destroy; a later
     * request replaces the earlier listener.
     */
    public LoginListener listener;
    public RepeatTimer countdown;

    public LoginEntryPresenter(RegisterConfigListener listener) {
        super(listener);
    }

    /**
     * Static route into showVerifyDialog, used by the pre-check callback.
     */
    public static void showCodeDialog(LoginEntryPresenter presenter, Context context, String phone) {
        presenter.showVerifyDialog(context, phone);
    }

    /**
     * The SMS callback reads the field through here, so it sees the current value, which destroy
     * may already have set to null.
     */
    public static LoginListener getListener(LoginEntryPresenter presenter) {
        return presenter.listener;
    }

    @Override
    public void destroy() {
        // Clearing the listener first means an SMS result arriving after destroy finds null and
        // calls no onDone.
        this.listener = null;
        if (countdown != null) countdown.cancel();
        super.destroy();
    }

    //region Login / send verification code
    public void loginWithViews(TextView accountView, TextView passwordView, Activity activity) {
        loginByPassword(
                SocketSettings.textOf(accountView),
                SocketSettings.textOf(passwordView),
                activity);
    }

    public void loginByPassword(String username, String password, Activity activity) {
        if (TextUtils.isEmpty(username)) {
            ToastUtils2.show("账号不能为空");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils2.show("密码不能为空");
            return;
        }
        // Dismissed only in onFinish, so every model path must end with onFinish or the dialog
        // stays up; it also stays up during device-authorization polling.
        LoadingDialog.show(activity, "登录中…");
        getModel().loginByPassword(username, password, new AsyncPresenter.Callback<UserCurrResp>() {
            @Override
            public void onError(String error) {
                ToastUtils2.show(error);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                LoadingDialog.dismiss();
            }

            @Override
            public void onSuccess(UserCurrResp data) {
                // The typed username, not a server field, is what onLoginSuccess shows.
                onLoginSuccess(data, username);
            }
        });
    }

    public void loginByCode(String phone, String verfyCode, Activity activity) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils2.show("账号不能为空");
            return;
        }
        if (TextUtils.isEmpty(verfyCode)) {
            ToastUtils2.show("验证码不能为空");
            return;
        }
        LoadingDialog.show(activity, "登录中…");
        // Unlike password login, this path goes to the user fetch without device-authorization
        // polling.
        getModel().loginByCode(phone, verfyCode, new AsyncPresenter.Callback<UserCurrResp>() {
            @Override
            public void onError(String error) {
                ToastUtils2.show(error);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                LoadingDialog.dismiss();
            }

            @Override
            public void onSuccess(UserCurrResp data) {
                onLoginSuccess(data, phone);
            }
        });
    }

    public void fetchRegisterConfig(Context context) {
        LoadingDialog.show(context, "加载中…");
        getModel().fetchRegisterConfig(new AsyncPresenter.Callback<RegisterConfigResp>() {
            @Override
            public void onError(String error) {
                super.onError(error);
                ToastUtils2.show(error);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                LoadingDialog.dismiss();
            }

            @Override
            public void onSuccess(RegisterConfigResp data) {
                super.onSuccess(data);
                // The config is dropped if the view is gone.
                if (getView() != null) {
                    getView().onConfigLoaded(data);
                }
            }

        });
    }

    public final void sendRegisterCode(String ctrlcode, String phone) {
        // Uses "3" where the bind-phone flow uses "1"; the captcha entry is the third argument.
        getModel().sendRegisterSms("3", phone, ctrlcode, new ResultCallback<String>() {
            @Override
            public void onError(String error) {
                ToastUtils2.show(error);
            }

            @Override
            public void onSuccess(String data) {
                if (getListener(LoginEntryPresenter.this) != null) {
                    getListener(LoginEntryPresenter.this).onDone();
                }
            }
        });
    }

    public void requestCode(Context context, String phone, LoginListener listener) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils2.show("手机号不能为空");
            return;
        }
        // Stored only after the phone check passes, so an empty phone leaves any earlier listener
        // in place.
        this.listener = listener;

        checkAndSend(phone, context);
    }

    /**
     * Alias of requestCode, with identical checks and effects.
     */
    public void checkPhone(Context context, String phone, LoginListener listener) {
        requestCode(context, phone, listener);
    }

    public final void checkAndSend(String phone, Context context) {
        getModel().checkSmsBeforeSend("3", phone, new ResultCallback<String>() {
            @Override
            public void onError(String error) {
                ToastUtils2.show(error);
            }

            @Override
            public void onSuccess(String data) {
                // Only a passing pre-check opens the captcha dialog.
                showCodeDialog(LoginEntryPresenter.this, context, phone);
            }
        });
    }

    public final void showVerifyDialog(Context context, String phone) {
        // 弹出验证码窗口
        CaptchaDialog cd = new CaptchaDialog(context);
        // The SMS is sent only from this confirm listener, with the confirmed text as the
        // ctrlcode.
        cd.setOnConfirmListener(ctrlcode -> {
            sendVerifyCode(phone, ctrlcode);
        });
        cd.show();
    }

    private void sendVerifyCode(String phone, String ctrlcode) {
        // 真正执行发送验证码
        sendRegisterCode(ctrlcode, phone);
    }

    /**
     * The timer is created once and reused; the countdown length is fixed at 60 rather than passed
     * in.
     */
    public void startCountdown(LoginCountdownListener countddownListener) {
        if (countdown == null) {
            countdown = new RepeatTimer();
        }
        countdown.schedule((times, entry) -> {
            onCountdownTick(countddownListener, times, entry);
        }, true, 0L, 1000L);
    }

    private void onCountdownTick(LoginCountdownListener countddownListener, int times, RepeatTimer entry) {
        // Example: times 15 gives onCountdownTick(45); at times 60 the entry is cancelled and
        // onCountdownEnd is called, in each case only if the listener is non-null.
        if (times < 60) {
            if (countddownListener != null) {
                countddownListener.onCountdownTick(60 - times);
            }
        } else {
            entry.cancel();
            if (countddownListener != null) {
                countddownListener.onCountdownEnd();
            }
        }
    }
//endregion

    public static void onLoginSuccess(UserCurrResp data, String username) {
        // Shows the name, saves the profile to CurrUserStore, tells AccountManager about the
        // login, then calls ActivityStack.finishAll; it is static, so it needs no presenter or
        // view.
        ToastHelper.show(username);
        CurrUserStore.saveFromResponse(data);
        AccountManager.getInstance().onLogin(AppContext.getApp());
        ActivityStack.finishAll();
    }
}
