package app;

import android.app.Application;
import android.text.TextUtils;
import android.widget.Toast;

import com.base.account.feature.login.LoginActivity;
import com.chat.app.R;

import app.base.util.ToastUtils2;
import app.chat.ChatManager;
import app.chat.core.AppState;
import app.chat.util.DragLayoutInstaller;
import app.common.ThreadUtils;
import app.http.HttpManager;
import app.http.config.AppConfig;
import app.push.PushManager;
import app.res.ToastManager;
import im.socket.AppHub;
import app.store.CurrUserStore;

/**
 * Start-up work that only the application can do, run once from TmdApplication.onCreate.
 */
public class AppInitializer {
    /**
     * The single instance; callers reach it through getInstance().
     */
    private static final AppInitializer INSTANCE = new AppInitializer();

    public static AppInitializer getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        PushManager.getInstance().application = app;
        // Installs the toast handler before any later step can show a toast; messages appear as
        // short Toasts.
        ToastManager.setHandler((context, message) -> Toast.makeText(context, message, Toast.LENGTH_SHORT).show());
        // The server address is the app's base_url setting; the resource only fills an empty one.
        if (TextUtils.isEmpty(AppConfig.getBaseUrl())) {
            AppConfig.setBaseUrl(app.getString(R.string.base_url));
        }
        // A reply saying the session is gone (1001) or taken over (1003) sends the user back to log
        // in; it arrives on the network thread.
        HttpManager.getInstance().getSessionInterceptor().setListener(message ->
                ThreadUtils.getMainHandler().post(() -> onSessionLost(app, message)));
        // Runs before the connect below, so a stored user connects through an initialised
        // ChatManager.
        ChatManager.init(app);
        // The drag overlay follows the activities from the start.
        app.registerActivityLifecycleCallbacks(DragLayoutInstaller.DragLifecycleCallbacks.getInstance());
        // A user stored from an earlier login is connected at once.
        if (CurrUserStore.isLoggedIn()) {
            ChatManager.connect();
        }
        // Set last, after every step above has run.
        AppState.launchReady.setValue(true);
    }

    /** Forgets the stored session and opens the log-in screen, once per lost session. */
    public void onSessionLost(Application app, String message) {
        // A user id of zero or below counts as already logged out, and nothing is done.
        if (AppConfig.getCurrUserId() <= 0) {
            return;
        }
        // The session is cleared before the socket drops and log-in opens, so nothing started from
        // here sees the old session.
        AppConfig.clearSession();
        AppHub.getInstance().disconnect();
        ToastUtils2.show(message);
        LoginActivity.start(app);
    }
}
