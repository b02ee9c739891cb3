package app.account;

import android.app.Application;

import com.base.chat.feature.main.MainActivity;

/**
 * Account state changes. After a login the user is taken to the main screen.
 */
public class AccountManager {
    private static final AccountManager INSTANCE = new AccountManager();

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    public void onLogin(Application app) {
        MainActivity.start(app);
    }
}
