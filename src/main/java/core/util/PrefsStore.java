package core.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * Values kept in a preferences file of their own, one instance per file name.
 */
public class PrefsStore {
    private final SharedPreferences prefs;

    private PrefsStore(String name) {
        prefs = Utils.getApp().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Every call builds a new wrapper, but Android keeps one SharedPreferences per file name, so
     * instances of one name share values.
     */
    public static PrefsStore getInstance(String name) {
        return new PrefsStore(name);
    }

    /** 0 when nothing is stored. */
    public int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    public int getIntOrDefault(String key, int def) {
        return prefs.getInt(key, def);
    }

    public void putInt(String key, int value) {
        // apply() writes to disk in the background; the new value reads back at once.
        prefs.edit().putInt(key, value).apply();
    }
}
