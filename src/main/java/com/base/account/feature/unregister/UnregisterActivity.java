/*
 * Shows a titled unregister screen whose content is UnregisterFragment, placed in the layout's
 * left container during onCreate. The base title activity is handed the right container through
 * getContainerView.
 */
package com.base.account.feature.unregister;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.account.core.LayoutIds;
import app.account.binding.TitleBarBinding;
import app.account.main.feature.unregister.UnregisterFragment;
import app.base.ui.page.BaseTitleActivity;
import app.utils.common.util.IntentUtils;

public class UnregisterActivity extends BaseTitleActivity<TitleBarBinding> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, UnregisterActivity.class));
    }

    @Override
    public Integer getMenuId() {
        return -1;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.UNREGISTER;
    }

    @Override
    public View getContainerView() {
        return binding.rightContainer;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate runs first so that binding is available before leftContainer's id is
        // read.
        IntentUtils.replaceFragment(getSupportFragmentManager(), UnregisterFragment.newInstance(), binding.leftContainer.getId());
    }
}
