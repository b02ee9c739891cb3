package app.account.main.feature.bindphone;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import com.oblaria.httpclient.model.request.TBindPhoneReq;
import com.oblaria.httpclient.model.response.TBindPhoneResp;

import java.util.Locale;

import app.account.binding.LoginFormBinding;
import app.account.core.LayoutIds;
import app.account.main.login.thirdparty.ThirdPartyLoginPresenter;
import app.base.framework.ui.BaseBindingFragment;
import app.base.util.ToastUtils2;
import app.http.callback.ResultCallback;
import app.user.bindphone.BindPhoneListener;
import app.user.bindphone.BindPhonePresenter;

/**
 * The phone that an account signed in by a third-party platform binds before it is used: the phone
 * and its SMS code (/user/thirdbindphone), no password. Its page is bound by LoginFormBindingImpl,
 * which enables the get-code text once code is typed and the submit button once both are: so code
 * holds the phone and phone the SMS code; agree is true while the code's countdown runs. Back can't
 * leave until the phone is bound.
 */
public class LoginViewModel extends BaseBindingFragment<LoginFormBinding> implements BindPhoneListener {
    /**
     * The fields start as "" so the trim() calls on click do not meet null unless the layout sets
     * null.
     */
    public final ObservableField<String> phone = new ObservableField<>("");
    public final ObservableField<String> code = new ObservableField<>("");
    public final ObservableField<Boolean> agree = new ObservableField<>(false);
    public BindPhonePresenter presenter;
    /**
     * Set only by onBindSuccess; canGoBack reads it.
     */
    private boolean bound;

    @Override
    public int getLayoutId() {
        return LayoutIds.fragment_t_bind_phone;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new presenter is made for each view; onDestroyView destroys it.
        presenter = new BindPhonePresenter(this);
        binding.setViewModel(this);
    }

    /** Whether back may leave the screen: only once the phone is bound. */
    public boolean canGoBack() {
        return bound;
    }

    /** Sends the SMS code to the phone (captcha first). */
    public void onActionClick(View view) {
        // code holds the phone (see the class comment).
        presenter.requestCode(getContext(), code.get().trim());
    }

    public void onSubmitClick(View view) {
        // Arguments follow bind's order: the phone comes from code and the SMS code from phone.
        bind(code.get().trim(), phone.get().trim());
    }

    private void bind(String phone, String code) {
        // No request is sent when the phone or the code is empty.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils2.show("手机号不能为空");
            return;
        } else if (TextUtils.isEmpty(code)) {
            ToastUtils2.show("验证码不能为空");
            return;
        }
        new TBindPhoneReq(code, phone).post(new ResultCallback<TBindPhoneResp>() {
            @Override
            public void onError(String error) {
                ToastUtils2.show(error);
            }

            @Override
            public void onSuccess(TBindPhoneResp data) {
                onBindSuccess();
            }
        });
    }

    @Override
    public void onBindSuccess() {
        // Set before the activity finishes, so back is allowed from now on.
        bound = true;
        ToastUtils2.show("绑定成功");
        Activity activity = getActivity();
        if (activity != null) {
            // RESULT_OK tells the caller that the phone was bound.
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
        // enter fetches the current user again, so the log-in continues now that the phone is
        // bound.
        ThirdPartyLoginPresenter.enter(getActivity());
    }

    @Override
    public void onSmsSent() {
        ToastUtils2.show("验证码已发送");
        // The countdown lasts 60 seconds. While it runs, onCountdownTick and onCountdownEnd update
        // agree and the text.
        presenter.startCountdown(60);
    }

    @Override
    public void onCountdownEnd() {
        // Setting agree to false lets the get-code text be used again.
        agree.set(false);
        binding.submitLayout.setText("重新发送");
    }

    @Override
    public void onCountdownTick(int leftTime) {
        agree.set(true);
        binding.submitLayout.setText(String.format(Locale.getDefault(), "已发送(%ds)", leftTime));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Also cancels the countdown.
        presenter.destroy();
    }
}
