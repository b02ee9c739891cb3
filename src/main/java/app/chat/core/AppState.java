package app.chat.core;

import androidx.lifecycle.MutableLiveData;

/**
 * Process-wide state: whether start-up work is done so the splash may go on.
 */
public class AppState {
    /**
     * Starts false, so observers see false until start-up sets it.
     */
    public static final MutableLiveData<Boolean> launchReady = new MutableLiveData<>(false);
    /**
     * All state is static; the instance carries none.
     */
    private static final AppState INSTANCE = new AppState();
    private static boolean debug;

    public static AppState getInstance() {
        return INSTANCE;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static void setDebug(boolean value) {
        debug = value;
    }
}
