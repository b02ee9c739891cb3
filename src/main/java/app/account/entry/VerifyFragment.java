package app.account.entry;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chat.app.R;
import com.oblaria.httpclient.model.response.RegisterConfigResp;

import java.util.Locale;

import app.common.core.listener.ClickListener;
import app.account.core.LayoutIds;
import app.ui.common.base.BaseFragment;
import app.user.login.LoginCountdownListener;
import app.user.login.LoginEntryPresenter;
import app.user.login.RegisterConfigListener;

/**
 * Second step of SMS login: the code has just been sent to the phone given by the entry page.
 * It shows a 60-second countdown, lets the user send the code again once it ends, and logs in
 * with the phone and the code entered.
 */
public class VerifyFragment extends BaseFragment implements RegisterConfigListener, LoginCountdownListener {

    /**
     * Key of the phone in the arguments; newInstance writes it and getPhone reads it, so both must
     * use the same key.
     */
    private static final String ARG_PHONE = "phone";

    public LoginEntryPresenter presenter;

    private EditText codeInput;
    private TextView countdownText;

    /**
     * The phone goes in the arguments, not a constructor parameter, so it is still there when the
     * system recreates the fragment.
     */
    public static VerifyFragment newInstance(String phone) {
        VerifyFragment fragment = new VerifyFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PHONE, phone);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Null when the fragment has no arguments.
     */
    public String getPhone() {
        Bundle args = getArguments();
        return args == null ? null : args.getString(ARG_PHONE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.fragment_login_verify, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new presenter is made for each view, because onDestroyView detaches the old one.
        presenter = new LoginEntryPresenter(this);
        codeInput = view.findViewById(R.id.codeInput);
        countdownText = view.findViewById(R.id.countdownText);
        TextView tipText = view.findViewById(R.id.tipText);
        tipText.setText("验证码已发送至 " + getPhone());

        countdownText.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // The countdown restarts once the new code has been sent.
                presenter.requestCode(getContext(), getPhone(), () -> presenter.startCountdown(VerifyFragment.this));
            }
        });
        view.findViewById(R.id.submitButton).setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // The code is trimmed so spaces typed or pasted around it are not sent. An empty
                // code is still passed on to the presenter.
                presenter.loginByCode(getPhone(), codeInput.getText().toString().trim(), requireActivity());
            }
        });

        // The entry page sent the code before opening this one.
        presenter.startCountdown(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Also cancels the countdown.
        presenter.detach();
    }

    @Override
    public void onCountdownTick(int left) {
        // The text stays disabled while the countdown runs, so no second code can be requested
        // early. onCountdownEnd enables it again.
        countdownText.setEnabled(false);
        countdownText.setText(String.format(Locale.getDefault(), "已发送(%ds)", left));
    }

    @Override
    public void onCountdownEnd() {
        countdownText.setEnabled(true);
        countdownText.setText("重新发送");
    }

    @Override
    public void onConfigLoaded(RegisterConfigResp resp) {
        // This page has no register link, so the register config is not used.
    }
}
