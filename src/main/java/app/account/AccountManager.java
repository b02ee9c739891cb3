package app.account;

import android.app.Application;

import com.base.chat.feature.main.MainActivity;

import com.oblaria.httpclient.model.response.UserCurrResp;

import app.chat.ChatManager;
import app.store.CurrUserStore;

/**
 * Account state changes. After a login the IM socket connects and the user is taken to the main
 * screen.
 */
public class AccountManager {
    private static final AccountManager INSTANCE = new AccountManager();

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    /** Whether sign-up by account name is offered next to sign-up by phone. */
    private boolean enabled = true;

    /**
     * The socket connect is started before the main screen opens.
     */
    public void onLogin(Application app) {
        ChatManager.connect();
        MainActivity.start(app);
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** Keeps the latest reply of /user/curr as the stored current user. */
    public static void saveUser(UserCurrResp user) {
        // Static, unlike the other members; no instance is needed to store the user.
        CurrUserStore.saveFromResponse(user);
    }
}
