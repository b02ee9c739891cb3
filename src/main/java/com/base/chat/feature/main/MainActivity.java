/*
 * Main screen hosting the tab strip and its ViewPager. onCreate inflates the binding first and
 * then creates the presenter and runs initialize and loadData, so presenter callbacks through
 * MainView find the binding in place; onResume refreshes the presenter on every return. A tab can
 * be chosen with the int extra EXTRA_TAB_INDEX, on first start or through onNewIntent when the
 * activity is reused. The back key moves the user to the launcher instead of finishing the screen.
 */
package com.base.chat.feature.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.databinding.DataBindingUtil;

import com.chat.client.R;

import app.binding.ActivityViewPagerBinding;
import app.download.PreferenceHelper;
import app.push.PushManager;

import lib.app.chat.feature.main.listener.MainTabListener;
import lib.app.chat.feature.main.tab.MainTab;
import lib.app.chat.feature.main.presenter.MainPresenter;
import lib.app.chat.feature.main.presenter.MainView;
import app.base.ui.BaseActivity2;

public class MainActivity extends BaseActivity2 implements MainView {

    public static void start(Context context) {
        startWithIntent(context, null);
    }

    /**
     * SINGLE_TOP with CLEAR_TOP reuses an existing instance, so a later start arrives in
     * onNewIntent instead of creating a second screen.
     */
    public static void startWithIntent(Context context, Intent intent) {
        final Intent intentStart = new Intent();
        intentStart.setClass(context, MainActivity.class);
        intentStart.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Android requires NEW_TASK when starting an activity from a context that is not an
        // Activity.
        if (!(context instanceof Activity)) {
            intentStart.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (null != intent) {
            // Carries over the caller's extras, such as EXTRA_TAB_INDEX.
            intentStart.putExtras(intent);
        }
        context.startActivity(intentStart);
    }

    public MainPresenter presenter;
    public ActivityViewPagerBinding binding;

    @Override
    public void setDiscoveryTip(String text) {
        // The binding is null until onCreate has set the content view.
        if (null == binding) {
            return;
        }
        try {
            binding.tabStrip.setTabTip(MainTab.DISCOVERY.tabIndex, text);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateTabBadge(int rIndex, int number) {
        if (null == binding) {
            return;
        }
        binding.tabStrip.setTabBadge(rIndex, number);
        // The chat tab's count is also passed on as the app badge through PushManager.
        if (rIndex == MainTab.CHAT.tabIndex) {
            PushManager.getInstance().setBadge(number);
        }
    }

    @Override
    public Activity getActivity() {
        super.getActivity();
        return this;
    }

    @Override
    public void setupTabs() {
        // One listener serves both tab clicks and double taps.
        final MainTabListener callback = new MainTabListener(obtainFragmentManager(), binding.viewPager, this);
        binding.viewPager.setCurrentItem(MainTab.CHAT.tabIndex, false);
        binding.tabStrip.setViewPager(binding.viewPager);
        binding.tabStrip.setOnTabClickListener(callback);
        binding.tabStrip.setOnTabDoubleTapListener(callback);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is assigned before the presenter exists, so presenter callbacks can use it.
        binding = (ActivityViewPagerBinding) DataBindingUtil.setContentView(this, R.layout.tmd_main_activity);
        presenter = new MainPresenter(this);
        presenter.initialize();
        presenter.loadData();
        // A first start may name its tab too, as a later one does through onNewIntent.
        int tabIndex = getIntent().getIntExtra("EXTRA_TAB_INDEX", -1);
        if (tabIndex != -1) {
            binding.viewPager.setCurrentItem(tabIndex, false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detach();
        binding.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.refresh();
        PreferenceHelper.getInstance().sync();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        int tabIndex = intent.getIntExtra("EXTRA_TAB_INDEX", -1);
        if (tabIndex != -1) {
            // Unlike onCreate, this switch is animated.
            binding.viewPager.setCurrentItem(tabIndex);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                // Launching the home screen sends this task to the background with the activity
                // still alive; false is returned even though the key was handled.
                startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).addCategory(Intent.CATEGORY_DEFAULT).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return false;
            } catch (Exception e1) {
                try {
                    // Retries without the DEFAULT category if the first start throws.
                    startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    return false;
                } catch (Exception e2) {
                    // Only when both launches fail does the default back handling run.
                    return super.onKeyDown(keyCode, event);
                }
            }
        } else return super.onKeyDown(keyCode, event);
    }

    @Override
    public MainActivity getSelf() {
        return this;
    }

}
