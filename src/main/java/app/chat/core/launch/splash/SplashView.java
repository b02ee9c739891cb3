package app.chat.core.launch.splash;

/**
 * What the splash presenter asks of its screen.
 */
public interface SplashView {
    /**
     * Called at most once per start(), and never together with navigateToLogin.
     */
    void navigateToMain();

    void navigateToLogin();
}
