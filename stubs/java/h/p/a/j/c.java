// Stand-in for the OkGo HTTP library (not served on Maven Central): only the members this app
// calls, handing the real work on to OkHttp 3.
package h.p.a.j;

/** Progress of an upload or download. Field names follow the app's uses. */
public class c {
    public static final int LOADING = 2;
    private static final long REFRESH_MS = 300;

    /** tag */
    public String a_4;
    /** url */
    public String b;
    /** folder */
    public String c;
    /** filePath */
    public String d;
    /** fileName */
    public String e;
    /** fraction, 0..1 */
    public float f;
    /** totalSize (-1 when unknown) */
    public long g;
    /** currentSize */
    public long h_4;
    /** speed, bytes per second */
    public long i;
    /** status (2 = loading) */
    public int j;

    private long tempSize;
    private long lastRefreshMs;

    /** Callback run with the progress whenever it is refreshed. */
    public interface a {
        void a(c progress);
    }

    /**
     * changeProgress: adds writeSize to the current size and, at most every 300 ms or when done,
     * refreshes fraction and speed and calls action.
     */
    public static c c(c progress, long writeSize, a action) {
        progress.h_4 += writeSize;
        progress.tempSize += writeSize;
        long now = System.nanoTime() / 1_000_000L;
        long diff = now - progress.lastRefreshMs;
        if (diff >= REFRESH_MS || progress.h_4 == progress.g) {
            if (diff <= 0) diff = 1;
            if (progress.g > 0) progress.f = progress.h_4 * 1.0f / progress.g;
            // Speed covers this interval only; OkGo's changeProgress averages the last several
            // intervals.
            progress.i = progress.tempSize * 1000 / diff;
            progress.tempSize = 0;
            progress.lastRefreshMs = now;
            if (action != null) action.a(progress);
        }
        return progress;
    }

    @Override
    public String toString() {
        return "Progress{fraction=" + f + ", totalSize=" + g + ", currentSize=" + h_4 + ", speed=" + i
                + ", status=" + j + ", url=" + b + ", filePath=" + d + "}";
    }
}
