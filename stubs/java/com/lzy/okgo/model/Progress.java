// Stand-in for the OkGo HTTP library (not served on Maven Central): only the members this app
// calls, handing the real work on to OkHttp 3.
package com.lzy.okgo.model;

/** Progress of an upload or download (only the fields this app uses). */
public class Progress {
    public static final int LOADING = 2;
    private static final long REFRESH_MS = 300;

    public String tag;
    public String url;
    public String folder;
    public String filePath;
    public String fileName;
    /** 0..1 */
    public float fraction;
    /** -1 when unknown */
    public long totalSize;
    public long currentSize;
    /** Bytes per second. */
    public long speed;
    /** 2 = loading */
    public int status;

    private long tempSize;
    private long lastRefreshMs;

    /** Callback run with the progress whenever it is refreshed. */
    public interface Action {
        void call(Progress progress);
    }

    /**
     * Adds writeSize to the current size and, at most every 300 ms or when done,
     * refreshes fraction and speed and calls action.
     */
    public static Progress changeProgress(Progress progress, long writeSize, Action action) {
        progress.currentSize += writeSize;
        progress.tempSize += writeSize;
        long now = System.nanoTime() / 1_000_000L;
        long diff = now - progress.lastRefreshMs;
        if (diff >= REFRESH_MS || progress.currentSize == progress.totalSize) {
            if (diff <= 0) diff = 1;
            if (progress.totalSize > 0) progress.fraction = progress.currentSize * 1.0f / progress.totalSize;
            progress.speed = progress.tempSize * 1000 / diff;
            progress.tempSize = 0;
            progress.lastRefreshMs = now;
            if (action != null) action.call(progress);
        }
        return progress;
    }

    @Override
    public String toString() {
        return "Progress{fraction=" + fraction + ", totalSize=" + totalSize + ", currentSize=" + currentSize
                + ", speed=" + speed + ", status=" + status + ", url=" + url + ", filePath=" + filePath + "}";
    }
}
