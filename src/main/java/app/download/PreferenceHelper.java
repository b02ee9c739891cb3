package app.download;

import app.http.config.PrefsHelper;

/**
 * Writes the app's pending setting changes through to storage.
 */
public class PreferenceHelper {
    private static final PreferenceHelper INSTANCE = new PreferenceHelper();

    public static PreferenceHelper getInstance() {
        return INSTANCE;
    }

    public void sync() {
        // commit() writes synchronously and blocks the calling thread until the write finishes.
        PrefsHelper.getPrefs().edit().commit();
    }
}
