/*
 * Handles the clicks of the register page and shows what RegisterPresenter reports back through
 * RegisterView. Clicks pass the form fields to the presenter, which calls back startCountdown,
 * onCountdownTick with the seconds left, resetCountdown, and onRegisterSuccess once the account
 * exists, which opens the log-in screen.
 */
package app.account.register;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableField;

import com.base.account.feature.login.LoginActivity;
import com.base.account.feature.register.RegisterActivity;
import com.oblaria.httpclient.model.response.RegisterConfigResp;

import java.util.Locale;

import app.account.binding.AbstractLoginBinding;
import app.account.core.LayoutIds;
import app.account.core.mvp.register.RegisterPresenter;
import app.account.core.mvp.register.RegisterView;
import app.base.framework.ui.BaseBindingFragment;
import app.base.framework.util.ClickUtils;
import app.base.util.ToastUtils2;

/**
 * The register screen's second page (LoginFormBinding2): registers a phone by its SMS code with an
 * e-mail bound. passwordText holds the phone (its code row shows once it is typed), phoneText the
 * SMS code, accountText the e-mail and codeText the password; loginEnabled is true while the code
 * countdown runs. "返回注册" goes back to the register form.
 */
public class BindEmailFragment extends BaseBindingFragment<AbstractLoginBinding> implements RegisterView {
    public final ObservableField<String> passwordText = new ObservableField<>("");
    public final ObservableField<String> phoneText = new ObservableField<>("");
    public final ObservableField<String> accountText = new ObservableField<>("");
    public final ObservableField<String> codeText = new ObservableField<>("");
    public final ObservableField<Boolean> loginEnabled = new ObservableField<>(false);
    public RegisterPresenter presenter;

    @Override
    public int getLayoutId() {
        return LayoutIds.fragment_bind_email;
    }

    public AbstractLoginBinding getLoginBinding() {
        return binding;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // setViewModel wires the layout's click handlers to this fragment. The presenter is made
        // here too, because every handler and onDestroyView use it.
        binding.setViewModel(this);
        presenter = new RegisterPresenter(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    /** Sends the SMS code to the phone (captcha first). */
    public void onResetClick(View view) {
        // Clicks that ClickUtils.isValidClick rejects are dropped before any request goes out.
        if (!ClickUtils.isValidClick(view)) {
            return;
        }
        presenter.sendVerifyCode(getActivity(), passwordText.get());
    }

    public void onLoginClick(View view) {
        if (!ClickUtils.isValidClick(view)) {
            return;
        }
        // Field order matters: registerWithEmail receives them exactly in this order.
        presenter.registerWithEmail(passwordText.get(), phoneText.get(), accountText.get(), codeText.get());
    }

    public void onProtocolClick(View view) {
        binding.protocolView.toggleAgreement(view);
    }

    /** "已有账号？去登录" */
    public void onSubmitClick(View view) {
        if (!ClickUtils.isValidClick(view)) {
            return;
        }
        LoginActivity.start(getActivity());
        finish();
    }

    public void onRegisterClick(View view) {
        // Only a RegisterActivity host can switch back to the register form; with any other host
        // the click does nothing.
        if (getActivity() instanceof RegisterActivity) {
            ((RegisterActivity) getActivity()).showRegister();
        }
    }

    @Override
    public void startCountdown() {
        // Asks for a 60-second countdown, whose ticks come back through onCountdownTick.
        presenter.startCountdown(60);
    }

    @Override
    public void resetCountdown() {
        loginEnabled.set(false);
        binding.loginText.setText("获取验证码");
    }

    @Override
    public void onCountdownTick(int seconds) {
        loginEnabled.set(true);
        // With 42 seconds left, the text reads 已发送(42s); the number is formatted with
        // Locale.getDefault().
        binding.loginText.setText(String.format(Locale.getDefault(), "已发送(%ds)", seconds));
    }

    @Override
    public void onRegisterSuccess() {
        // Registration ends on the log-in screen, and this page closes so back does not return to
        // it.
        ToastUtils2.show("注册成功，请登录");
        LoginActivity.start(getActivity());
        finish();
    }

    @Override
    public void onLoadFinished() {
    }

    @Override
    public void bindRegisterConfig(RegisterConfigResp registerConfig) {
    }
}
