/*
 * Sends the password-reset SMS code in three steps: a before-check request, a captcha dialog, then
 * the send request. navigator.onNextClick is called only after the send succeeds. Both requests
 * carry the presenter's Model as their tag. An error from either request is shown as a toast and
 * ends the flow there.
 */
package app.account.core.mvp.retrievepwd;

import android.app.Activity;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.oblaria.httpclient.model.request.SmsBeforeCheckReq;
import com.oblaria.httpclient.model.request.SmsSendReq;

import app.base.mvp.AsyncPresenter;
import app.base.mvp.BasePresenter;
import app.base.util.ToastUtils2;
import app.captcha.CaptchaDialog;
import app.http.callback.ResultCallback;

/**
 * Sends the reset-password SMS code (before-check, captcha, send) and then hands over to the
 * navigator.
 */
public class RetrievePwdPresenter extends BasePresenter<RetrievePwdPresenter.Model, RetrievePwdView> {

    /** SMS business type of password reset. */
    public static final String BIZ_TYPE_RESET_PWD = "4";

    public RetrievePwdPresenter(RetrievePwdView view) {
        // Each presenter gets its own Model, so its requests share one tag.
        super(new Model(), view);
    }

    public void verifyPhone(String phone, RetrievePwdNavigator navigator) {
        // A null or empty phone stops here with a toast, and no request is made.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils2.show("请输入手机号");
            return;
        }
        new SmsBeforeCheckReq(BIZ_TYPE_RESET_PWD, phone).setTag(getModel()).post(new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                // The captcha dialog needs an Activity, which is only available when the view is a
                // Fragment that is still attached; otherwise the check's success is dropped
                // without a message.
                Activity activity = getView() instanceof Fragment ? ((Fragment) getView()).getActivity() : null;
                if (activity == null) {
                    return;
                }
                CaptchaDialog dialog = new CaptchaDialog(activity);
                // phone and navigator are captured from verifyPhone, so the send uses the number
                // that was checked even if the input has changed since.
                dialog.setOnConfirmListener(verification -> sendSms(phone, verification, navigator));
                dialog.show();
            }

            @Override
            public void onError(String errorMessage) {
                ToastUtils2.show(errorMessage);
            }
        });
    }

    private void sendSms(String phone, String verification, RetrievePwdNavigator navigator) {
        new SmsSendReq(BIZ_TYPE_RESET_PWD, phone, verification).setTag(getModel()).post(new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                ToastUtils2.show("验证码已发送");
                // Once the view is gone the toast still shows, but no navigation happens.
                if (getView() != null && navigator != null) {
                    navigator.onNextClick();
                }
            }

            @Override
            public void onError(String errorMessage) {
                ToastUtils2.show(errorMessage);
            }
        });
    }

    /** Holds no state; it is the tag that cancels this screen's requests. */
    public static class Model extends AsyncPresenter {
    }
}
