/*
 * Thin wrappers over one named SharedPreferences file, fetched on each call from the application
 * that Utils.getApp() returns. Getters pass the caller's default through when a key is missing.
 * Each put method opens its own editor and commits synchronously, so the value is saved before the
 * call returns, at the cost of disk I/O on the calling thread. edit2 hands out a raw editor for
 * batched changes, which the caller must apply or commit itself.
 */
package app.http.config;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

import java.util.Objects;

/**
 * 变量存取的工具方法
 */
public class PrefsHelper {
    /**
     * Public and non-final: changing it moves every later read and write to a different preference
     * file.
     */
    public static String PREFS_NAME = "tio_http_preferences";
    /**
     * Shared static field; the put methods each use their own local editor instead.
     */
    public static SharedPreferences.Editor editor;

    public static SharedPreferences getPrefs() {
        Application application = Utils.getApp();
        // Fails fast if the application context from Utils.getApp() is unavailable.
        Objects.requireNonNull(application, "context is null");
        return application.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    // ----------------- getter -------------
    public static String getString2(String key, String def) {
        return getPrefs().getString(key, def);
    }
    public static Boolean getBoolean2(String key, Boolean def) {
        // The Boolean default is unboxed for the platform call, so a null def throws
        // NullPointerException; putBoolean2 unboxes val the same way.
        return getPrefs().getBoolean(key, def);
    }
    public static int getInt2(String key, int def) {
        return getPrefs().getInt(key, def);
    }
    public static long getLong2(String key, long def) {
        return getPrefs().getLong(key, def);
    }

    // ----------------- setter -------------
    public static void putString2(String key, String val) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putString(key, val);
        // commit() returns whether the write succeeded; these put methods drop that result.
        editor.commit();
    }

    public static void putBoolean2(String key, Boolean val) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putBoolean(key, val);
        editor.commit();
    }
    public static void putInt2(String key, int val) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putInt(key, val);
        editor.commit();
    }
    public static void putLong2(String key, long val) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putLong(key, val);
        editor.commit();
    }
    public static SharedPreferences.Editor edit2(){
        return getPrefs().edit();
    }
}
