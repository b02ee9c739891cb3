/*
 * Logs in with the typed account and password through LoginEntryPresenter. The register link's
 * visibility depends on the register config that the presenter fetches at creation and reports
 * back through onConfigLoaded.
 */
package com.base.account.feature.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.base.account.feature.register.RegisterActivity;
import com.base.account.feature.retrieve_pwd.RetrievePwdActivity;
import com.chat.app.R;
import com.oblaria.httpclient.model.response.RegisterConfigResp;

import app.base.ui.BaseActivity2;
import app.binding.ActivityLoginBinding;
import app.user.login.LoginEntryPresenter;
import app.user.login.RegisterConfigListener;

/**
 * Log-in with account and password; links to registration and to password retrieval.
 */
public class LoginActivity extends BaseActivity2 implements RegisterConfigListener {

    public ActivityLoginBinding binding;
    public LoginEntryPresenter presenter;

    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // A context that is not an activity needs FLAG_ACTIVITY_NEW_TASK for startActivity; an
        // activity starts the screen in its own task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.tmd_login_activity);
        // Made before the listeners are set, because the login click and the config fetch both use
        // it.
        presenter = new LoginEntryPresenter(this);
        // Registration stays hidden until the server's register config allows it.
        binding.registerTip.setVisibility(View.GONE);
        // The presenter gets the fields themselves, so it reads whatever is typed at the moment of
        // the click.
        binding.loginButton.setOnClickListener(v ->
                presenter.loginWithViews(binding.accountEdit, binding.passwordEdit, this));
        binding.forgetPwdButton.setOnClickListener(v -> RetrievePwdActivity.start(this));
        binding.registerTip.setOnClickListener(v -> RegisterActivity.start(this));
        // The answer comes back to onConfigLoaded, since this activity is passed as the listener.
        presenter.fetchRegisterConfig(this);
    }

    @Override
    public void onConfigLoaded(RegisterConfigResp resp) {
        // A null answer or any value other than 1 keeps the link hidden.
        binding.registerTip.setVisibility(resp != null && resp.getRegister() == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the presenter's work when the screen is destroyed.
        presenter.destroy();
    }
}
