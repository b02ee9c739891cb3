// Stand-in for the OkGo HTTP library (not served on Maven Central): only the members this app
// calls, handing the real work on to OkHttp 3.
package com.lzy.okgo.model;

/** Holds the common User-Agent that every request carries. */
public final class HttpHeaders {
    private static volatile String userAgent;

    private HttpHeaders() {
    }

    public static void setUserAgent(String agent) {
        userAgent = agent;
    }

    /** The User-Agent set with setUserAgent, or null (no default is made up). */
    public static String getUserAgent() {
        // OkGo instead builds a default from the device's locale and build.
        return userAgent;
    }
}
