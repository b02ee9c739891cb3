/*
 * Shows the current user's account name and phone, and opens the phone and unregister screens. The
 * user is fetched again on each onStart, so the fields and the phone row's choice follow the
 * latest answer. Requests are tagged with the activity and cancelled in onDestroy.
 */
package com.base.account.feature.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.base.account.feature.bind_phone.BindPhoneActivity;
import com.base.account.feature.phone_modify.ModifyPhoneActivity;
import com.base.account.feature.unregister.UnregisterActivity;
import com.chat.app.R;
import com.oblaria.httpclient.model.request.UserCurrReq;
import com.oblaria.httpclient.model.response.UserCurrResp;

import app.base.ui.BaseActivity2;
import app.base.util.ToastUtils2;
import app.http.util.StringUtils;
import app.http.HttpManager;
import app.http.callback.ResultCallback;

/**
 * Account and security: my account name and phone; the phone row binds a phone when none is
 * bound and changes it otherwise; the last row unregisters the account.
 */
public class AccountActivity extends BaseActivity2 {
    public TextView accountText, phoneText;
    /**
     * Null until the first load succeeds. A failed reload keeps the last value.
     */
    public UserCurrResp user;

    public static void start(Context context) {
        context.startActivity(new Intent(context, AccountActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tmd_account_activity);
        accountText = findViewById(R.id.tv_account);
        phoneText = findViewById(R.id.tv_phone);
        findViewById(R.id.rl_phone).setOnClickListener(v -> {
            // Taps come before the first answer are ignored, since the choice between binding and
            // changing needs the phone.
            if (user == null) return;
            if (TextUtils.isEmpty(user.phone)) {
                BindPhoneActivity.start(this, false);
            } else {
                ModifyPhoneActivity.start(this);
            }
        });
        findViewById(R.id.rl_unregister).setOnClickListener(v -> UnregisterActivity.start(this));
    }

    /** Reloaded on every return, so a phone bound or changed meanwhile shows. */
    @Override
    protected void onStart() {
        super.onStart();
        // Tagged with the activity, so onDestroy's cancel drops the request.
        new UserCurrReq().setTag(this).get(new ResultCallback<UserCurrResp>() {
            @Override
            public void onSuccess(UserCurrResp resp) {
                // The user is kept before the fields are filled, and this is what the phone row
                // tests on its next tap.
                user = resp;
                accountText.setText(StringUtils.nullToEmpty(resp.loginname));
                phoneText.setText(TextUtils.isEmpty(resp.phone) ? "未绑定" : resp.phone);
            }

            @Override
            public void onError(String errorMessage) {
                // On error only a toast shows. The fields and user stay as they were.
                ToastUtils2.show(errorMessage);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every request tagged with this activity, including a reload still on its way.
        HttpManager.cancel(this);
    }
}
