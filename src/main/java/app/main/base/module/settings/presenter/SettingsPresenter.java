package app.main.base.module.settings.presenter;

import android.widget.CompoundButton;

import com.base.account.feature.login.LoginActivity;
import com.base.chat.feature.settings.SettingsActivity;
import com.base.chat.feature.settings.deviceList.DeviceListActivity;
import com.base.chat.feature.settings.ip.IPAndSystemActivity;
import com.oblaria.httpclient.model.response.UserCurrResp;

import app.base.mvp.AsyncPresenter.Callback;
import app.base.util.ToastUtils2;
import app.common.ActivityStack;
import app.download.UpdateChecker;
import app.http.config.AppConfig;
import app.settings.SettingsModelImpl;
import app.settings.SettingsView;
import app.store.CurrUserStore;
import im.socket.AppHub;

/**
 * The settings rows other than clearing the cache: the version, who may add me and whether
 * others find me by search (from /user/curr, saved through their requests), signed-in devices,
 * IP and system info, the update check, and log-out.
 */
public class SettingsPresenter extends app.settings.SettingsPresenter {
    /**
     * True while a switch is put back after a failed save, so its listener sends no second
     * request.
     */
    private boolean reverting;
    private UpdateChecker updateChecker;

    public SettingsPresenter(SettingsView view) {
        super(new SettingsModelImpl(), view);
    }

    public void attach() {
        SettingsActivity.SettingsViews views = getView().getSettingsNavigator();
        views.versionText.setText("v" + UpdateChecker.getVersionTag());
        // Opening the settings checks for a new version (an optional one only marks the row);
        // a tap on the version row checks again and offers any new version.
        updateChecker = new UpdateChecker((androidx.fragment.app.FragmentActivity) getView().getActivity());
        // Only updateStatus 1 shows the text; any other status blanks the row.
        updateChecker.setUpdateInfoCallback(resp -> views.newVersionText.setText(resp.getUpdateStatus() == 1 ? "发现新版本" : ""));
        updateChecker.checkUpdateWithStorage();
        views.versionLayout.setOnClickListener(v -> {
            // Allows the dialog before the forced check, so a tap can offer the update.
            updateChecker.setCanShowDialog(true);
            updateChecker.checkUpdateForceStorage();
        });
        views.logoutButton.setOnClickListener(v -> logout(getView().getActivity()));
        views.equipmentLayout.setOnClickListener(v -> DeviceListActivity.start(v.getContext()));
        views.ipSystemLayout.setOnClickListener(v -> IPAndSystemActivity.start(v.getContext()));
        getModel().fetchUserInfo(new Callback<UserCurrResp>() {
            @Override
            public void onSuccess(UserCurrResp user) {
                // The screen may be gone when the reply arrives; nothing is touched then.
                if (getView() == null) return;
                // Switches are set from the server's values before the listeners are added, so
                // loading sends no update.
                views.verifyAddFriendSwitch.setChecked(user.fdvalidtype == 1);
                views.searchMeAuthSwitch.setChecked(user.searchflag == 1);
                views.verifyAddFriendSwitch.setOnCheckedChangeListener((b, on) -> {
                    if (!reverting) getModel().updateValidFlag(on, saved(b));
                });
                views.searchMeAuthSwitch.setOnCheckedChangeListener((b, on) -> {
                    if (!reverting) getModel().updateSearchFlag(on, saved(b));
                });
            }

            @Override
            public void onError(String error) {
                ToastUtils2.show(error);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Released before super.onDestroy; updateChecker is null if attach never ran.
        if (updateChecker != null) updateChecker.release();
        super.onDestroy();
    }

    /** Shows the server's answer; a refused change puts the switch back. */
    private Callback<String> saved(CompoundButton button) {
        return new Callback<String>() {
            @Override
            public void onSuccess(String msg) {
                ToastUtils2.show(msg);
            }

            @Override
            public void onError(String error) {
                ToastUtils2.show(error);
                reverting = true;
                // Flipping the switch fires its listener again; the reverting flag makes that call
                // skip the update.
                button.setChecked(!button.isChecked());
                reverting = false;
            }
        };
    }

    /** Forgets the signed-in user and goes back to the log-in screen. */
    public static void logout(android.app.Activity activity) {
        // The session is cleared and the socket closed before the user record is deleted and every
        // screen finished; the log-in screen is started last.
        AppConfig.clearSession();
        AppHub.getInstance().disconnect();
        CurrUserStore.deleteCurrent();
        ActivityStack.finishAll();
        LoginActivity.start(activity);
    }
}
