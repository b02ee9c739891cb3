package app.account.core.mvp.register;

import com.oblaria.httpclient.model.response.RegisterConfigResp;

import app.base.mvp.BaseView;

/**
 * The register form as its presenter sees it.
 */
public interface RegisterView extends BaseView {

    /** The code was sent; the view starts its countdown. */
    void startCountdown();

    /** The countdown ended; the get-code label is restored. */
    void resetCountdown();

    /**
     * seconds is the time left, from the start value down to 1.
     */
    void onCountdownTick(int seconds);

    void onRegisterSuccess();

    void onLoadFinished();

    /**
     * Called only when the config loads.
     */
    void bindRegisterConfig(RegisterConfigResp registerConfig);
}
