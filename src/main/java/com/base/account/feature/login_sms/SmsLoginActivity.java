/*
 * Shows the SMS login entry by placing a LoginEntryFragment in the layout's container when the
 * activity is created. Back presses go to the fragment manager first. Every activity result is
 * also handed to ThirdPartyLoginView.
 */
package com.base.account.feature.login_sms;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.base.account.widget.ThirdPartyLoginView;

import app.account.core.LayoutIds;
import app.account.core.databinding.ActivitySmsLoginBinding;
import app.account.entry.LoginEntryFragment;
import app.utils.common.util.IntentUtils;
import app.ui.common.base.BaseActivity;

public class SmsLoginActivity extends BaseActivity<ActivitySmsLoginBinding> {

    @Override
    public Integer getStatusBarColor() {
        return -1;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, SmsLoginActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_sms_login;
    }

    public final void initFragment() {
        LoginEntryFragment loginEntryFragment = LoginEntryFragment.newInstance();
        // A new fragment is added on each onCreate call, placed into the binding's container view.
        IntentUtils.add(obtainFragmentManager(), loginEntryFragment, binding.container.getId());
    }

    @Override
    public void onBackPressed() {
        // The activity's own back handling runs only when dispatchBackPress returns false.
        if (!IntentUtils.dispatchBackPress(obtainFragmentManager())) {
            super.onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request code, reaches the static ThirdPartyLoginView handler
        // after the base class has seen it.
        ThirdPartyLoginView.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setLifecycleOwner(this);
        initFragment();
    }
}
