/*
 * Hosts a single BindPhoneFragment in the layout's container and passes it the "isCancelKitOuts"
 * flag from the launching intent as a fragment argument. onCreate builds, adds and shows the
 * fragment in that order. While the flag is set, a back press is swallowed whenever the fragment
 * reports it cannot go back.
 */
package com.base.account.feature.bind_phone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.account.core.LayoutIds;
import app.account.core.databinding.ActivityBindPhoneBinding;
import app.account.core.feature.bindphone.BindPhoneFragment;
import app.ui.common.base.BaseActivity;
import app.ui.common.base.BaseFragment;

public class BindPhoneActivity extends BaseActivity<ActivityBindPhoneBinding> {
    public BindPhoneFragment bindPhoneFragment;

    @Override
    public Integer getStatusBarColor() {
        return -1;
    }

    /**
     * A context that is not an Activity gets FLAG_ACTIVITY_NEW_TASK, which Android requires to
     * start an activity from outside an activity task.
     */
    public static void start(Context context, boolean isCancelKitOuts) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        intent.putExtra("isCancelKitOuts", isCancelKitOuts);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The caller is always an Activity here, so no new-task flag is added; the result comes back
     * to the caller's onActivityResult under the given code.
     */
    public static void startForResult(Activity activity, boolean isCancelKitOuts, int code) {
        Intent intent = new Intent(activity, BindPhoneActivity.class);
        intent.putExtra("isCancelKitOuts", isCancelKitOuts);
        activity.startActivityForResult(intent, code);
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.activity_bind_phone;
    }

    @Override
    public <T extends BaseFragment> T addFragment(T fragment) {
        // The container id is set before the base class adds the fragment, so every fragment added
        // here lands in this layout's container; binding must already exist when this runs.
        fragment.setContainerId(binding.container.getId());
        return super.addFragment(fragment);
    }

    public void showBindPhoneFragment() {
        showFragment(bindPhoneFragment);
    }

    public final void initFragment() {
        bindPhoneFragment = new BindPhoneFragment();
        Bundle args = new Bundle();
        // An absent extra reads as false, so a plain launch behaves as if cancelling were allowed.
        args.putBoolean("isCancelKitOuts", getIntent().getBooleanExtra("isCancelKitOuts", false));
        bindPhoneFragment.setArguments(args);

        addFragment(bindPhoneFragment);

        showBindPhoneFragment();
    }

    @Override
    public void onBackPressed() {
        // Back passes through if the fragment is not yet built, if the flag is false or absent, or
        // if canGoBack returns true; only flag true with canGoBack false blocks it.
        if (
                bindPhoneFragment == null
                || !getIntent().getBooleanExtra("isCancelKitOuts", false)
                || bindPhoneFragment.canGoBack()
        ) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setLifecycleOwner(this);
        initFragment();
    }
}
