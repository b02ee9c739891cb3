/*
 * Static getters and setters over PrefsHelper's SharedPreferences. Each getter returns the default
 * when the key is absent, and each setter saves its single change with apply.
 */
package app.download;

import android.content.SharedPreferences;

import app.http.config.PrefsHelper;

/**
 * The app's stored settings by key, in the app's one preferences file (PrefsHelper's).
 */
public class PrefStore {

    private static SharedPreferences prefs() {
        return PrefsHelper.getPrefs();
    }

    public static int getInt(String key, int def) {
        return prefs().getInt(key, def);
    }

    public static String getString(String key, String def) {
        return prefs().getString(key, def);
    }

    public static boolean getBoolean(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    public static void putInt(String key, int value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value.
        prefs().edit().putInt(key, value).apply();
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static void remove(String key) {
        prefs().edit().remove(key).apply();
    }
}
