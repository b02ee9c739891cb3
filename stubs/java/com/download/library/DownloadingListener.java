// Stand-in for the downloader's DownloadingListener (not served): only its annotation for a callback run on the main thread.
package com.download.library;

public interface DownloadingListener {
    /** Runs on the main thread. */
    public @interface MainThread {
    }
}
