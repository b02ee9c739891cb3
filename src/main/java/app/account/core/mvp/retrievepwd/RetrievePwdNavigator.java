package app.account.core.mvp.retrievepwd;

/**
 * Moves the retrieve-password flow on once the code has been sent.
 */
public interface RetrievePwdNavigator {
    /**
     * Called only after the reset SMS has been sent.
     */
    void onNextClick();
}
