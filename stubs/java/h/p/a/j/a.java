// Stand-in for the OkGo HTTP library (not served on Maven Central): only the members this app
// calls, handing the real work on to OkHttp 3.
package h.p.a.j;

/** HttpHeaders: holds the common User-Agent that every request carries. */
public final class a {
    private static volatile String userAgent;

    private a() {
    }

    /** setUserAgent */
    public static void m(String agent) {
        userAgent = agent;
    }

    /** The User-Agent set with m, or null. */
    public static String userAgent() {
        // Unset stays null, unlike OkGo.
        return userAgent;
    }
}
