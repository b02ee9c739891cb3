/*
 * Runs password recovery as a sequence of step fragments that all replace one another in a single
 * container view. The flow begins with RetrievePwdFragment in onCreate, and callers move it on
 * through showVerifyStep with a phone value or showResetStep with a phone and an id. Every step
 * goes through the replaceFragment override, which points the fragment at the layout's container
 * before the base class swaps it in.
 */
package com.base.account.feature.retrieve_pwd;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.account.core.LayoutIds;
import app.account.main.databinding.RetrievePwdBinding;
import app.account.main.feature.retrievepwd.ResetPwdFragment;
import app.account.retrievepwd.RetrievePwdFragment;
import app.account.main.feature.retrievepwd.VerifyCodeFragment;
import app.ui.common.base.BaseActivity;
import app.ui.common.base.BaseFragment;

public class RetrievePwdActivity extends BaseActivity<RetrievePwdBinding> {

    /**
     * Starts this activity.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, RetrievePwdActivity.class);
        if (!(context instanceof Activity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter);
    }

    // Every step fragment is shown inside the layout's container view.
    @Override
    public <T extends BaseFragment> void replaceFragment(T fragment) {
        // This runs before the base replacement so the fragment knows its target view.
        fragment.setContainerId(binding.container.getId());
        super.replaceFragment(fragment);
    }

    @Override
    public Integer getMenuId() {
        return -1;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.RETRIEVE_PWD;
    }

    public void showFirstStep() {
        replaceFragment(new RetrievePwdFragment());
    }

    /**
     * Both values are passed straight to ResetPwdFragment.newInstance, so the reset step receives
     * what the earlier steps collected.
     */
    public void showResetStep(String phone, String id) {
        replaceFragment(ResetPwdFragment.newInstance(phone, id));
    }

    public void showVerifyStep(String phone) {
        replaceFragment(VerifyCodeFragment.newInstance(phone));
    }

    /**
     * Final, so onCreate always opens on RetrievePwdFragment.
     */
    public final void initSteps() {
        showFirstStep();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding gets this activity before initSteps runs; replaceFragment reads
        // binding.container, so the first step can only be shown once the binding is ready.
        binding.setActivity(this);
        initSteps();
    }


}
