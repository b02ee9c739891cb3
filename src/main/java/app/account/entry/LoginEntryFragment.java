/*
 * Entry screen of the login flow, where a phone number is entered and checked before verification.
 * The layout is bound to this fragment, so the next and register buttons call onNextClick and
 * onRegisterClick, and the phone field is read as the entered number. A LoginEntryPresenter,
 * created once the activity exists and detached with the view, checks the number and reloads the
 * register configuration, which decides whether the register entry is visible.
 */
package app.account.entry;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.base.account.feature.login.LoginActivity;
import com.base.account.feature.register.RegisterActivity;
import com.oblaria.httpclient.model.response.RegisterConfigResp;

import app.common.core.listener.ClickListener;
import app.base.framework.ui.BaseBindingFragment;
import app.base.framework.util.ClickUtils;
import app.account.core.LayoutIds;
import app.account.binding.LoginEntryBinding;
import app.user.login.LoginEntryPresenter;
import app.user.login.RegisterConfigListener;
import app.utils.common.util.IntentUtils;
import androidx.databinding.ObservableField;

public class LoginEntryFragment extends BaseBindingFragment<LoginEntryBinding> implements RegisterConfigListener {

    public LoginEntryPresenter presenter;

    public final ObservableField<String> phone = new ObservableField<>("");

    public static LoginEntryFragment newInstance() {
        return new LoginEntryFragment();
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_login_entry;
    }

    /**
     * These three overrides set up the status bar: topView as its view, dark icons, and #DBEAFF as
     * its colour.
     */
    @Override
    public View getStatusBarView() {
        return binding.topView;
    }

    @Override
    public Boolean isStatusBarDarkFont() {
        return true;
    }

    @Override
    public Integer getStatusBarColor() {
        return Color.parseColor("#DBEAFF");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        binding.setLifecycleOwner(this);
        binding.setFragment(this);

        presenter = new LoginEntryPresenter(this);

        initTitleBar();
        initClearButton();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the register entry follows the latest config after returning
        // from another screen.
        presenter.fetchRegisterConfig(getContext());
    }

    public final void initTitleBar() {
        binding.titleBar.getTvRight().setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                LoginActivity.start(getHostContext());
                // The entry screen finishes after launching the login screen; onRegisterClick does
                // the same.
                finish();
            }
        });
    }

    public final void initClearButton() {
        binding.clearButton.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                binding.phoneInput.setText("");
            }
        });
    }

    /**
     * 下一步代码处理
     */
    public void onNextClick(View view) {
        if (!ClickUtils.isValidClick(view)) return;

        String mobile = phone.get();

        // Only null stops here; an empty string is still handed to the presenter.
        if (mobile == null) return;

        // Navigation is passed in as a callback, so the verify screen opens only when the
        // presenter runs it.
        presenter.checkPhone(getHostContext(), mobile, () -> goToVerify(mobile));

    }

    /**
     * 注册按钮
     */
    public void onRegisterClick(View view) {
        if (!ClickUtils.isValidClick(view)) return;

        RegisterActivity.start(getHostActivity());

        finish();

    }

    private void goToVerify(String phone) {

        IntentUtils.replace(LoginEntryFragment.this, VerifyFragment.newInstance(phone));

    }

    @Override
    public void onConfigLoaded(RegisterConfigResp resp) {
        if (resp != null) {
            // A register value of 1 shows the entry, and any other value hides it with INVISIBLE,
            // which keeps its layout space. A null response leaves it as it is.
            binding.registerView.setVisibility(resp.getRegister() == 1 ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
