/*
 * Runs the splash screen: it shows the version tag, asks for the two external-storage permissions,
 * and then waits until the shared AppState reports launch readiness before handing control to a
 * SocketSettings presenter. Permission denial does not block the launch; it only skips the
 * optional background service. Routing onward happens through the SplashView callbacks
 * navigateToMain and navigateToLogin. The launched flag makes sure the presenter is created and
 * started only once, and onDestroy detaches whatever presenter exists.
 */
package com.base.chat.feature.splash;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.chat.app.R;
import com.base.account.feature.login.LoginActivity;
import com.base.chat.feature.main.MainActivity;
import com.kiwi.sdk.Kiwi;

import app.base.service.startup.BackgroundService;
import app.base.ui.BaseActivity2;
import app.chat.core.AppState;
import app.chat.core.BuildFlags;
import app.chat.core.launch.splash.SocketSettings;
import app.chat.core.launch.splash.SplashView;
import app.download.UpdateChecker;

import com.permissionx.guolindev.PermissionX;

import java.util.List;

public class SplashActivity extends BaseActivity2 implements SplashView {

    /**
     * Stays null until startPresenter runs, so onDestroy must null-check it.
     */
    public SocketSettings presenter;

    /**
     * Set on the first startPresenter call; it blocks any later call, for example a second true
     * emission from launchReady.
     */
    public boolean launched = false;

    /**
     * Static entry point used by the launchReady observer to reach startPresenter.
     */
    public static void proceedToApp(SplashActivity activity) {
        activity.startPresenter();
    }

    /**
     * PermissionX result callback; whether or not permissions were granted, the code below always
     * goes on toward the launch.
     */
    private void onPermissionsChecked(boolean granted, List<String> grantedPermissions,
                                      List<String> deniedPermissions) {
        if (granted) {
            if (BuildFlags.enableStartupService) {
                BackgroundService.start();
            }
        }

        // Continue only once the app state reports it is ready to launch
        AppState.getInstance();
        LiveData<Boolean> launchReady = AppState.launchReady;
        // Boolean.TRUE.equals treats a null (never set) value as not ready, so a fresh LiveData
        // falls through to the observer branch.
        if (Boolean.TRUE.equals(launchReady.getValue())) {
            startPresenter();
        } else {
            AppState.getInstance();
            // The observer is bound to this activity's lifecycle and stops when it is destroyed;
            // false emissions are ignored.
            launchReady.observe(this, ready -> {
                if (ready) {
                    proceedToApp(this);
                }
            });

        }
    }

    public final void startPresenter() {
        if (launched) {
            return;
        }
        launched = true;


        // Build flag chosen at compile time; when it is set, every Kiwi server is restarted before
        // the presenter starts.
        if (BuildFlags.restartKiwiOnLaunch) {
            Kiwi.RestartAllServer();
        }
        // The presenter gets this activity as its SplashView.
        presenter = new SocketSettings(this);
        presenter.start();
    }

    @Override
    public void navigateToMain() {
        MainActivity.start(this);
    }

    @Override
    public void navigateToLogin() {
        LoginActivity.start(this);
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.tmd_activity_welcome);
        ((TextView) this.findViewById(R.id.splash_version_tv)).setText("版本号：" + UpdateChecker.getVersionTag());

        PermissionX.init(this)
                .permissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                )
                .request((granted, grantedPermissions, deniedPermissions) -> {
                    this.onPermissionsChecked(granted, grantedPermissions, deniedPermissions);
                });

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // If launchReady never became true, no presenter was created and there is nothing to
        // detach.
        if (presenter != null) {
            presenter.detach();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }
}
