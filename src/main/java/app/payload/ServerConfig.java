package app.payload;

import android.text.TextUtils;

/**
 * Static host settings that callers may set. Each getter falls back to a built-in default when the
 * setting is null or empty.
 */
public class ServerConfig {
    public static String apiHost;
    public static String statHost;
    public static String[] hosts;

    public static String getApiHost() {
        if (TextUtils.isEmpty(apiHost)) {
            return "api2.openinstall.io";
        }
        return apiHost;
    }

    public static String getStatHost() {
        if (TextUtils.isEmpty(statHost)) {
            return "stat2.openinstall.io";
        }
        return statHost;
    }

    public static String[] getHosts() {
        String[] customHosts = hosts;
        // Returns the configured array itself, not a copy.
        if (customHosts != null && customHosts.length > 0) {
            return customHosts;
        }
        return DefaultHosts.HOSTS;
    }
}
