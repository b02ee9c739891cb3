/*
 * Collects phone, code and password from the inflated form and hands them, trimmed, to a
 * BindPhonePresenter, which calls back through BindPhoneListener. The code label asks the
 * presenter for a code. onSmsSent starts a 60-second countdown whose ticks disable the label and
 * whose end re-enables it for resending. On success it marks the phone bound, sets RESULT_OK and
 * finishes the activity. The presenter is created in onViewCreated and destroyed in onDestroyView.
 */
package app.account.core.feature.bindphone;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chat.app.R;

import java.util.Locale;

import app.account.core.LayoutIds;
import app.base.util.ToastUtils2;
import app.common.core.listener.ClickListener;
import app.ui.common.base.BaseFragment;
import app.user.bindphone.BindPhoneListener;
import app.user.bindphone.BindPhonePresenter;

/**
 * Binds a phone to the logged-in account: the phone, its SMS code (sent after the captcha) and the
 * account's password. With isCancelKitOuts the screen can't be left until the phone is bound.
 */
public class BindPhoneFragment extends BaseFragment implements BindPhoneListener {

    public BindPhonePresenter presenter;

    public EditText phoneEdit;
    public EditText codeInput;
    public EditText passwordEdit;
    private TextView countdownText;
    private boolean bound;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.fragment_bind_phone, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new presenter per view; the click listeners below read this field when clicked.
        presenter = new BindPhonePresenter(this);
        phoneEdit = view.findViewById(R.id.phoneEdit);
        codeInput = view.findViewById(R.id.codeInput);
        passwordEdit = view.findViewById(R.id.passwordEdit);
        countdownText = view.findViewById(R.id.countdownText);
        countdownText.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                presenter.requestCode(getContext(), textOf(phoneEdit));
            }
        });
        view.findViewById(R.id.submitButton).setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // Each field is read and trimmed at click time; empty strings are passed on
                // unchanged and left to the presenter.
                presenter.bindAccount(textOf(codeInput), textOf(phoneEdit), textOf(passwordEdit));
            }
        });
    }

    private static String textOf(EditText edit) {
        // Example: " 13800 " is sent as "13800".
        return edit.getText().toString().trim();
    }

    /** Whether back may leave the screen: always, unless binding is required and not done yet. */
    public boolean canGoBack() {
        // Example: arguments with isCancelKitOuts true and bound false give false; after
        // onBindSuccess they give true; with no arguments the result is true.
        Bundle args = getArguments();
        return bound || args == null || !args.getBoolean("isCancelKitOuts", false);
    }

    @Override
    public void onBindSuccess() {
        // Set before finishing, so canGoBack returns true while the activity closes.
        bound = true;
        ToastUtils2.show("绑定成功");
        Activity activity = getActivity();
        if (activity != null) {
            // The screen that opened this one for a result receives RESULT_OK.
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }

    @Override
    public void onSmsSent() {
        ToastUtils2.show("验证码已发送");
        // The ticks and the end arrive through onCountdownTick and onCountdownEnd below.
        presenter.startCountdown(60);
    }

    @Override
    public void onCountdownEnd() {
        countdownText.setEnabled(true);
        countdownText.setText("重新发送");
    }

    @Override
    public void onCountdownTick(int leftTime) {
        countdownText.setEnabled(false);
        // Example: leftTime 42 gives the label with "(42s)", and the label stays disabled until
        // onCountdownEnd.
        countdownText.setText(String.format(Locale.getDefault(), "已发送(%ds)", leftTime));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Also cancels the countdown.
        presenter.destroy();
    }
}
