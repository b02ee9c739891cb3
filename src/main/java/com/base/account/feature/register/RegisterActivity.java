/*
 * Registration screen that holds a RegisterFragment and a BindEmailFragment in the same container
 * and toggles between them by showing one and hiding the other. The mode field records which
 * fragment is visible, and onActivityResult uses it to forward results to that fragment only.
 * onCreate adds both fragments and starts on the register one.
 */
package com.base.account.feature.register;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.account.core.LayoutIds;
import app.account.core.databinding.ActivityRegisterBinding;
import app.account.register.BindEmailFragment;
import app.account.register.RegisterFragment;
import app.ui.common.base.BaseActivity;
import app.ui.common.base.BaseFragment;

public class RegisterActivity extends BaseActivity<ActivityRegisterBinding> {

    public RegisterFragment registerFragment;
    public BindEmailFragment bindEmailFragment;
    /**
     * This stays null until initFragments calls showRegister; after that it always matches the
     * visible fragment.
     */
    public Mode mode;

    @Override
    public Integer getStatusBarColor() {
        return -1;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_register;
    }

    @Override
    public <T extends BaseFragment> T addFragment(T fragment) {
        fragment.setContainerId(binding.container.getId());
        return super.addFragment(fragment);
    }

    /**
     * Mode is updated along with the fragment swap, so later activity results go to the newly
     * shown fragment.
     */
    public void showBindEmail() {
        hideFragment(registerFragment);
        showFragment(bindEmailFragment);
        mode = Mode.BIND_EMAIL;
    }

    public void showRegister() {
        hideFragment(bindEmailFragment);
        showFragment(registerFragment);
        mode = Mode.REGISTER;
    }

    public final void initFragments() {
        registerFragment = new RegisterFragment();
        bindEmailFragment = new BindEmailFragment();

        // Both fragments are added up front, so switching later is only a show/hide and neither
        // fragment is recreated.
        addFragment(registerFragment);
        addFragment(bindEmailFragment);

        showRegister();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result that arrives before initFragments has set a mode is dropped.
        if (mode == null) {
            return;
        }

        // Forward the result to the fragment that is currently shown
        switch (mode) {
            case REGISTER:
                registerFragment.onActivityResult(requestCode, resultCode, data);
                break;
            case BIND_EMAIL:
                bindEmailFragment.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setLifecycleOwner(this);
        initFragments();
    }

    /**
     * These are the two screens the activity can show; each constant selects the fragment that
     * receives activity results.
     */
    public enum Mode {
        REGISTER,
        BIND_EMAIL,
    }
}
