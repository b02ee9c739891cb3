/*
 * Account deletion screen. On view creation it asks the server whether the current user may be
 * deleted. Only on success is the submit button enabled and the phone lookup started through
 * SmsPresenter. The SmsView callbacks fill the hint, store the phone, reveal the code row and show
 * the resend countdown. The stored phone decides whether a code is needed: with a phone, an SMS
 * code must be typed and is sent with the delete; without one, the delete goes with no code. A
 * successful delete clears the stored user, closes every activity and opens the log-in screen.
 */
package app.account.main.feature.unregister;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.base.account.feature.login.LoginActivity;
import com.chat.app.R;
import com.lzy.okgo.OkGo;
import com.oblaria.httpclient.model.request.UserLogoutCheckReq;
import com.oblaria.httpclient.model.request.UserLogoutReq;

import java.util.Locale;

import app.account.bind.phone.SmsPresenter;
import app.account.bind.phone.SmsView;
import app.account.core.LayoutIds;
import app.base.util.ToastUtils2;
import app.common.ActivityStack;
import app.common.core.listener.ClickListener;
import app.core.AppContext;
import app.http.callback.ResultCallback;
import app.http.config.AppConfig;
import app.store.CurrUserStore;
import app.ui.common.base.BaseFragment;

/**
 * Unregisters the logged-in account: asks the server whether it may (/user/logoutcheck); an
 * account with a phone then confirms with an SMS code to that phone; /user/logout deletes it, and
 * the app goes back to the log-in screen.
 */
public class UnregisterFragment extends BaseFragment implements SmsView {

    /**
     * Created in onViewCreated with this fragment as its view, and detached in onDestroyView.
     */
    public SmsPresenter presenter;

    public EditText codeInput;
    private TextView hintText;
    private TextView countdownText;
    private View codeLayout;
    private View submitButton;
    /** The account's phone, once loaded; null when it has none. */
    private String phone;

    public static UnregisterFragment newInstance() {
        return new UnregisterFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.UNREGISTER_FRAGMENT, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = new SmsPresenter(this);
        hintText = view.findViewById(R.id.hintText);
        codeLayout = view.findViewById(R.id.codeLayout);
        codeInput = view.findViewById(R.id.codeInput);
        countdownText = view.findViewById(R.id.countdownText);
        submitButton = view.findViewById(R.id.submitButton);
        countdownText.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // Sends the phone stored by showPhone, so the code goes to the number shown in the
                // hint.
                presenter.requestCode(getContext(), phone);
            }
        });
        submitButton.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                unregister();
            }
        });
        checkUnregister();
    }

    /**
     * The current user id as text, read fresh for each request.
     */
    private static String uid() {
        return String.valueOf(AppConfig.getCurrUserId());
    }

    /** Asks the server whether the account may be unregistered, then loads its phone. */
    public void checkUnregister() {
        ResultCallback<Object> callback = new ResultCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                // The reply can arrive after the view is gone; the views held in fields belong to
                // it, so nothing is touched then.
                if (getView() == null) {
                    return;
                }
                submitButton.setEnabled(true);
                presenter.loadPhone();
            }

            @Override
            public void onError(String errorMessage) {
                ToastUtils2.show(errorMessage);
            }
        };
        new UserLogoutCheckReq(uid()).setTag(this).post(callback);
    }

    public void unregister() {
        String code = codeInput.getText().toString().trim();
        // The code is required only when a phone was stored; without one, the request carries null
        // even if the field has text.
        if (phone != null && TextUtils.isEmpty(code)) {
            ToastUtils2.show("验证码不能为空");
            return;
        }
        new UserLogoutReq(uid(), phone == null ? null : code).setTag(this).post(new ResultCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                ToastUtils2.show("账号已注销");
                // Local user data is dropped before every screen closes. The log-in screen is then
                // started with the application context, because no activity is left.
                CurrUserStore.deleteCurrent();
                ActivityStack.finishAll();
                LoginActivity.start(AppContext.getApp());
            }

            @Override
            public void onError(String errorMessage) {
                ToastUtils2.show(errorMessage);
            }
        });
    }

    @Override
    public void showHint() {
        hintText.setText("正在检查账号…");
    }

    @Override
    public void showPhone(String phone) {
        // An empty phone leaves the phone field null and the code row unchanged, so unregister
        // needs no code.
        if (TextUtils.isEmpty(phone)) {
            hintText.setText("账号可以注销");
            return;
        }
        this.phone = phone;
        hintText.setText("需验证当前手机号：" + phone);
        codeLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCountdown(int time) {
        countdownText.setEnabled(false);
        // Formats with the device locale, e.g. 60 gives 已发送(60s); the view is disabled, so it
        // takes no click until resetCountdown.
        countdownText.setText(String.format(Locale.getDefault(), "已发送(%ds)", time));
    }

    @Override
    public void resetCountdown() {
        countdownText.setEnabled(true);
        countdownText.setText("获取验证码");
    }

    @Override
    public void onPhoneChanged() {
        // The code is checked by the unregister request itself.
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached and the fragment's own tagged requests are cancelled, so their
        // callbacks do not reach the destroyed views.
        presenter.detach();
        OkGo.getInstance().cancelTag(this);
    }
}
