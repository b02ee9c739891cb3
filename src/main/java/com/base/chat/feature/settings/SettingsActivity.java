/*
 * Builds the settings screen and wires its cache-clearing row. onCreate inflates the layout and
 * wraps the decor view in a SettingsViews holder. It then attaches the presenter, which reaches
 * those views through getSettingsNavigator. Next it shows the current cache size and opens a
 * confirm dialog when that row is tapped. The presenter is attached in onCreate and detached in
 * onDestroy, and AppFlags decides whether the logout, equipment and search-me rows are shown.
 */
package com.base.chat.feature.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.G0kCu.qUvcv.R;
import com.oblaria.androidutils.widget.titlebar.WtTitleBar;

import app.base.ui.BaseActivity2;
import app.base.util.ToastUtils2;
import app.dialog.action.ConfirmDialog;
import app.base.chat.AppFlags;
import app.main.base.module.settings.helper.AppDetailOpener;
import app.main.base.module.settings.presenter.SettingsPresenter;
import app.settings.SettingsView;
import app.main.base.storage.CacheManager;

public class SettingsActivity extends BaseActivity2 implements SettingsView {

    /**
     * Stays null until onCreate runs, so getSettingsNavigator returns null if the presenter asks
     * for views any earlier.
     */
    public SettingsViews viewHolder;
    /**
     * Created with the activity as its view at construction time, but attach is only called in
     * onCreate.
     */
    public final SettingsPresenter presenter = new SettingsPresenter(this);

    /**
     * Launches the screen with a plain explicit Intent carrying no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingsActivity.class));
    }

    @Override
    public SettingsViews getSettingsNavigator() {
        return this.viewHolder;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tmd_settings_activity);
        // The holder must exist before presenter.attach so that the presenter sees bound views
        // through getSettingsNavigator.
        this.viewHolder = new SettingsViews(getWindow().getDecorView());
        this.presenter.attach();

        // Any exception while reading the cache size or wiring the listener is only printed, so
        // onCreate still goes on to set the title.
        try {
            // Shows the cache size as the text CacheManager.getCacheSize returns.
            viewHolder.clearHistoryText.setText(CacheManager.getCacheSize(getApplicationContext()));
            viewHolder.clearHistoryLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog is titled as a cache clear, asks the user to confirm clearing the
                    // app's cached data, and offers cancel and confirm buttons.
                    ConfirmDialog.Builder builder = new ConfirmDialog.Builder("清理缓存");
                    builder.setMessage("确定清除应用缓存数据？");
                    builder.setNegativeText("取消");
                    builder.setPositiveText("确定");
                    builder.setListener(new ConfirmDialog.ActionListener() {
                        @Override
                        public void onConfirm(View view, ConfirmDialog dialog) {
                            // After clearing, the size is read again for the label; if that read
                            // throws, the label falls back to "0". A toast then reports the
                            // cleanup as done and the dialog closes.
                            CacheManager.clearCache(getApplicationContext());
                            try {
                                viewHolder.clearHistoryText.setText(CacheManager.getCacheSize(getApplicationContext()));
                            } catch (Exception e) {
                                viewHolder.clearHistoryText.setText("0");
                            }
                            ToastUtils2.show("已完成清理");
                            dialog.dismiss();
                        }

                        @Override
                        public void onCancel(View view, ConfirmDialog dialog) {
                            dialog.dismiss();
                        }
                    });
                    ConfirmDialog dialog = builder.build();
                    // The extra red action text tells the user that for a deeper clean they will
                    // be sent to the app info page to clear data by hand; tapping it opens that
                    // page through AppDetailOpener.
                    dialog.setActionText("如需深度清理请点击此红色文字，将会为您跳转至应用信息界面，请您手动点击清除数据");
                    dialog.setActionListener(target -> {
                        AppDetailOpener.open(SettingsActivity.this);
                    });
                    SettingsActivity.this.getActivity();
                    dialog.show(SettingsActivity.this);
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs outside the try block, so the title is set even when cache setup failed.
        SettingsViews.getTitleBar(this.viewHolder).setTitle(getString(R.string.settings));
    }

    @Override
    public void onDestroy() {
        // The presenter is detached after the base class teardown, mirroring the attach done in
        // onCreate.
        super.onDestroy();
        this.presenter.detach();
    }

    /**
     * Looks up every settings view once from the given root so that the activity and presenter can
     * reach them through public fields.
     */
    public static class SettingsViews {
        public WtTitleBar titleBar;
        public TextView logoutButton;
        public TextView newVersionText;
        public TextView versionText;
        public SwitchCompat encryptionSwitch;
        public SwitchCompat verifyAddFriendSwitch;
        public SwitchCompat searchMeAuthSwitch;
        public RelativeLayout searchMeAuthLayout;

        public SwitchCompat msgRemindSwitch;
        public RelativeLayout feedbackLayout;
        public RelativeLayout clearHistoryLayout;
        public TextView clearHistoryText;
        public RelativeLayout ipSystemLayout;
        public RelativeLayout equipmentLayout;
        public RelativeLayout versionLayout;

        public SettingsViews(View view) {
            this.titleBar = (WtTitleBar) view.findViewById(R.id.titleBar);
            this.logoutButton = (TextView) view.findViewById(R.id.tv_logoutBtn);
            // The logout button is hidden when AppFlags.logoutHidden is set and shown otherwise.
            this.logoutButton.setVisibility(AppFlags.logoutHidden ? View.GONE : View.VISIBLE);
            this.newVersionText = (TextView) view.findViewById(R.id.new_version);
            this.versionText = (TextView) view.findViewById(R.id.tv_version);
            this.verifyAddFriendSwitch = (SwitchCompat) view.findViewById(R.id.switch_verifyAddFriend);
            this.searchMeAuthSwitch = (SwitchCompat) view.findViewById(R.id.switch_searchMeAuth);
            this.searchMeAuthLayout = (RelativeLayout) view.findViewById(R.id.switchSearchMeAuthLayout);
            this.msgRemindSwitch = (SwitchCompat) view.findViewById(R.id.switch_msgRemind);
            this.clearHistoryLayout = (RelativeLayout) view.findViewById(R.id.rl_clearHistoryMsg);
            this.clearHistoryText = (TextView) view.findViewById(R.id.tv_clearHistoryMsg);
            this.versionLayout = (RelativeLayout) view.findViewById(R.id.rl_version);
            this.encryptionSwitch = (SwitchCompat) view.findViewById(R.id.switch_encryption);
            this.feedbackLayout = (RelativeLayout) view.findViewById(R.id.rl_feedback);
            this.ipSystemLayout = (RelativeLayout) view.findViewById(R.id.rl_ip_system);
            this.equipmentLayout = (RelativeLayout) view.findViewById(R.id.rl_equipment);
            // The equipment row is laid out only when AppFlags.equipmentEnabled is true; GONE
            // removes it from the layout entirely.
            if (AppFlags.equipmentEnabled) {
                this.equipmentLayout.setVisibility(View.VISIBLE);
            } else {
                this.equipmentLayout.setVisibility(View.GONE);
            }

            // The search-me permission row follows AppFlags.searchMeAuthEnabled in the same way.
            if (AppFlags.searchMeAuthEnabled) {
                this.searchMeAuthLayout.setVisibility(View.VISIBLE);
            } else {
                this.searchMeAuthLayout.setVisibility(View.GONE);
            }
        }

        /**
         * A static accessor for the title bar field, used in onCreate to set the screen title.
         */
        public static WtTitleBar getTitleBar(SettingsViews settingsViews) {
            return settingsViews.titleBar;
        }
    }
}
