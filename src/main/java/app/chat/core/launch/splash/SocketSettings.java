package app.chat.core.launch.splash;

import app.store.CurrUserStore;

/**
 * Splash presenter: sends a stored user to the main screen and anybody else to log in.
 */
public class SocketSettings {
    private SplashView view;

    public SocketSettings(SplashView view) {
        this.view = view;
    }

    public void start() {
        // After detach() nothing happens, so a late start cannot navigate a screen that is gone.
        if (view == null) {
            return;
        }
        // Only the stored login decides; exactly one navigation happens.
        if (CurrUserStore.isLoggedIn()) {
            view.navigateToMain();
        } else {
            view.navigateToLogin();
        }
    }

    public void detach() {
        view = null;
    }
}
