package app.account.main.feature.bindphone;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chat.app.R;
import com.oblaria.httpclient.model.request.TBindPhoneReq;
import com.oblaria.httpclient.model.response.TBindPhoneResp;

import app.account.core.feature.bindphone.BindPhoneFragment;
import app.account.main.login.thirdparty.ThirdPartyLoginPresenter;
import app.base.util.ToastUtils2;
import app.common.core.listener.ClickListener;
import app.http.callback.ResultCallback;

/**
 * The phone that an account signed in by a third-party platform binds before it is used: the phone
 * and its SMS code (/user/thirdbindphone), no password. Back can't leave until it is bound.
 */
public class LoginViewModel extends BindPhoneFragment {

    public LoginViewModel() {
        Bundle args = new Bundle();
        args.putBoolean("isCancelKitOuts", true);
        setArguments(args);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        passwordEdit.setVisibility(View.GONE);
        view.findViewById(R.id.submitButton).setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                bind(phoneEdit.getText().toString().trim(), codeInput.getText().toString().trim());
            }
        });
    }

    private void bind(String phone, String code) {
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
        super.onBindSuccess();
        ThirdPartyLoginPresenter.enter(getActivity());
    }
}
