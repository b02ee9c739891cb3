/*
 * Drives the registration screen: ObservableFields hold the form input, and click handlers pass it
 * to a RegisterPresenter that reports back through the RegisterView callbacks. The presenter is
 * created in onActivityCreated, asked for the register config on every onResume and detached in
 * onDestroyView, so handlers and callbacks rely on it existing between those points.
 * bindRegisterConfig reshapes the form from that config, switching the code field between phone
 * and account input and toggling the SMS and invite sections. After a code is sent, a countdown
 * updates passwordLabel, and a successful registration leads back to LoginActivity.
 */
package app.account.register;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.fragment.app.FragmentActivity;

import com.base.account.feature.login.LoginActivity;
import com.base.account.feature.login_sms.SmsLoginActivity;
import com.base.account.feature.register.RegisterActivity;
import com.base.account.widget.ThirdPartyLoginView;
import com.oblaria.httpclient.model.response.RegisterConfigResp;
import com.fm.openinstall.OpenInstall;

import app.account.AccountManager;
import app.account.core.LayoutIds;
import app.account.binding.AbstractLoginBinding2;
import app.account.core.mvp.register.RegisterView;
import app.account.core.mvp.register.RegisterPresenter;
import com.blankj.utilcode.util.KeyboardUtils;
import app.base.framework.ui.BaseBindingFragment;
import app.base.util.ToastUtils2;
import app.common.core.listener.ClickListener;
import app.base.framework.util.ClickUtils;

import java.util.Locale;

public class RegisterFragment extends BaseBindingFragment<AbstractLoginBinding2> implements RegisterView {
    /**
     * Form state shared with the layout through binding.setPresenter(this); text fields start as
     * empty strings rather than null.
     */
    public final ObservableField<String> phone = new ObservableField<>("");
    public final ObservableField<String> password = new ObservableField<>("");
    public final ObservableField<String> confirmPassword = new ObservableField<>("");
    public final ObservableField<String> verifyCode = new ObservableField<>("");
    public final ObservableField<String> inviteCode = new ObservableField<>("");
    /**
     * countingDown is true while a code countdown runs; smsMode and agreementChecked are
     * overwritten by bindRegisterConfig from the server config.
     */
    public final ObservableField<Boolean> countingDown = new ObservableField<>(false);
    public final ObservableField<Boolean> smsMode = new ObservableField<>(false);
    public final ObservableField<Boolean> agreementChecked = new ObservableField<>(false);
    public RegisterPresenter presenter;

    @Override
    public int getLayoutId() {
        return LayoutIds.fragment_register;
    }


    @Override
    public View getToolbarView() {
        return binding.thirdPartyLayout;
    }

    @Override
    public Boolean isStatusBarLight() {
        return Boolean.TRUE;
    }

    @Override
    public Integer getStatusBarColor() {
        return Color.parseColor("#DBEAFF");
    }

    /**
     * Clears phoneLabel's selected state and, when AccountManager reports it disabled, hides
     * accountLabel while keeping its space (INVISIBLE, not GONE).
     */
    public final void updateAgreementView() {
        binding.phoneLabel.setSelected(false);
        if (!AccountManager.getInstance().isEnabled()) {
            binding.accountLabel.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Returns the host cast to RegisterActivity, or null when the fragment is detached or hosted
     * elsewhere.
     */
    public final RegisterActivity getRegisterActivity() {
        FragmentActivity activity = getActivity();
        if (activity instanceof RegisterActivity) {
            return (RegisterActivity) activity;
        }
        return null;
    }

    public void onLoginClick(View view) {
        if (!ClickUtils.isValidClick(view)) {
            return;
        }
        LoginActivity.start(getActivity());
        finish();
    }

    public void onGetCodeClick(View view) {
        if (!ClickUtils.isValidClick(view)) {
            return;
        }
        // The phone text is sent as is, possibly empty; no check is made here.
        presenter.sendVerifyCode(getActivity(), phone.get());
    }

    public void onSmsLoginClick(View view) {
        if (!ClickUtils.isValidClick(view)) {
            return;
        }
        SmsLoginActivity.start(getActivity());
        finish();
    }

    public void onBackClick(View view) {
        if (!ClickUtils.isValidClick(view)) {
            return;
        }

        // Assumes the host is RegisterActivity; with any other host getRegisterActivity returns
        // null and this call throws.
        getRegisterActivity().showBindEmail();
    }

    public void onRegisterSubmitClick(View view) {
        if (!ClickUtils.isValidClick(view)) {
            return;
        }
        // Hides the keyboard first, then passes every field plus both agreement flags: the one on
        // protocolView and this fragment's agreementChecked, which bindRegisterConfig sets from
        // registerCode.
        KeyboardUtils.hideSoftInput(getActivity());
        presenter.register(phone.get(), password.get(), confirmPassword.get(), verifyCode.get(), inviteCode.get(),
                binding.protocolView.agreementChecked.get(), smsMode.get(), agreementChecked.get());
    }

    @Override
    public void startCountdown() {
        // Requests a countdown of 60 seconds from the presenter.
        presenter.startCountdown(60);
    }

    @Override
    public void resetCountdown() {
        // Leaves the countdown state and restores the get-code label text.
        countingDown.set(false);
        binding.passwordLabel.setText("获取验证码");
    }

    @Override
    public void onCountdownTick(int seconds) {
        // Marks a countdown as running and shows the remaining seconds; for 42 the label reads
        // 已发送(42s), formatted with the default locale.
        countingDown.set(true);
        binding.passwordLabel.setText(String.format(Locale.getDefault(), "已发送(%ds)", seconds));
    }

    @Override
    public void onRegisterSuccess() {

        // Reporting the registration to OpenInstall is best effort: any exception is swallowed so
        // the toast and navigation still happen.
        try {
            OpenInstall.reportRegister();
        } catch (Exception ignored) {
        }
        ToastUtils2.show("注册成功，请登录");
        // Closes this screen, then opens LoginActivity so the user signs in with the new account.
        finish();
        LoginActivity.start(getActivity());
    }

    public final void initClearButton() {
        // A tap on agreementLayout empties codeEdit.
        binding.agreementLayout.setOnClickListener(new ClickListener() {
            @Override
            public void onClicked(View view) {
                binding.codeEdit.setText("");
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The layout's bound handlers call methods that use presenter, which is created on the
        // next line.
        binding.setPresenter(this);
        presenter = new RegisterPresenter(this);
        updateAgreementView();
        initClearButton();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is forwarded to ThirdPartyLoginView's static handler after the
        // default handling.
        ThirdPartyLoginView.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the presenter once the view is gone; a rebuilt view gets a new presenter in
        // onActivityCreated.
        presenter.detachView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the register config on each resume, so a changed config is applied when the user
        // returns to this screen.
        presenter.loadRegisterConfig(getContext());
    }

    @Override
    public void onLoadFinished() {
    }

    @Override
    public void bindRegisterConfig(RegisterConfigResp registerConfig) {
        // A null config leaves the form unchanged. registerSms 1 shows loginLayout, turns on
        // smsMode and makes codeEdit a phone field; any other value treats it as an account name.
        if (registerConfig != null) {
            // 0不要填写注册短信验证码
            //1要填写注册短信验证码
            binding.loginLayout.setVisibility(registerConfig.getRegisterSms() == 1 ? View.VISIBLE : View.GONE);
            smsMode.set(registerConfig.getRegisterSms() == 1);
            if (registerConfig.getRegisterSms() == 1) {
                binding.codeEdit.setHint("请输入手机号");
                binding.codeEdit.setInputType(InputType.TYPE_CLASS_PHONE);
            } else {
                binding.codeEdit.setHint("请输入账号");
                binding.codeEdit.setInputType(InputType.TYPE_CLASS_TEXT);

                // Rejects the whole inserted chunk if any code point in it is Han script: pasting
                // "ab中" inserts nothing, while "ab1" passes. Stepping by Character.charCount keeps
                // surrogate pairs whole. Below API 24 UnicodeScript is unavailable, so nothing is
                // rejected there.
                InputFilter filter = (source, start, end, dest, dstart, dend) -> {
                    for (int i = start; i < end; i += Character.charCount(Character.codePointAt(source, i))) {
                        int codePoint = Character.codePointAt(source, i);
                        // 判断字符是否为中文
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && Character.UnicodeScript.of(codePoint) == Character.UnicodeScript.HAN) {
                            // 如果字符包含中文，返回一个空字符串，不允许输入中文
                            return "";
                        }
                    }
                    // 允许输入字符，返回null表示不对输入内容进行处理
                    return null;
                };
                // Length is capped at 16 chars before the Han check runs; these filters replace
                // any filters already on codeEdit.
                binding.codeEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16), filter});
            }
            // 0不强制填写邀请码
            //1要求填写邀请码
            agreementChecked.set(registerConfig.getRegisterCode() == 1);
            binding.registerLayout.setVisibility(registerConfig.getRegisterCode() == 1 ? View.VISIBLE : View.GONE);
        }
    }
}
