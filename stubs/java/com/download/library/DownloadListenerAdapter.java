// Stand-in for the downloader's DownloadListenerAdapter (not served): does nothing.
package com.download.library;

import android.net.Uri;

public class DownloadListenerAdapter {
    public void onStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength, Extra task) {
    }

    public void onProgress(String url, long loaded, long length, long usedTime) {
    }

    /** True when the listener has handled the result itself. */
    public boolean onResult(Throwable throwable, Uri path, String url, Extra task) {
        return false;
    }
}
