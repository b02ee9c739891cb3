/*
 * Hosts one bind-phone fragment, typed LoginViewModel, that is added to this screen's fragment
 * container when the activity is created. The activity keeps that fragment in a field and asks it,
 * through canGoBack, whether the back key may close the screen.
 */
package com.base.account.feature.t_bind_phone;

import android.os.Bundle;

import app.account.core.LayoutIds;
import app.account.main.databinding.TBindPhoneBinding;
import app.account.main.feature.bindphone.LoginViewModel;
import app.ui.common.base.BaseActivity;
import app.ui.common.base.BaseFragment;

public class TBindPhoneActivity extends BaseActivity<TBindPhoneBinding> {

    public LoginViewModel bindPhoneFragment;

    @Override
    public Integer getMenuId() {
        return -1;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.T_BIND_PHONE;
    }

    public void attachFragment() {
        showFragment(bindPhoneFragment);
    }

    public final void init() {
        // The new fragment is stored in the field and added in one step, so the field is set
        // before attachFragment shows it.
        addFragment(bindPhoneFragment = new LoginViewModel());
        attachFragment();
    }


    @Override
    public void onBackPressed() {
        // The fragment decides whether back may leave this screen.
        if (bindPhoneFragment == null || bindPhoneFragment.canGoBack()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setActivity(this);
        init();
    }

    @Override
    public <T extends BaseFragment> T addFragment(T fragment) {
        // Every added fragment is directed to fragmentContainer before the base class adds it.
        fragment.setContainerId(binding.fragmentContainer.getId());
        return super.addFragment(fragment);
    }


}
