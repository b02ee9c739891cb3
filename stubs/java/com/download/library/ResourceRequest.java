// Stand-in for the downloader's ResourceRequest (not served): fetches the url on a
// thread into the app's download folder and reports start and result on the main thread.
package com.download.library;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

public class ResourceRequest {
    private final Context context;
    private final String url;
    private final Map<String, String> headers = new LinkedHashMap<>();

    ResourceRequest(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public ResourceRequest quickProgress() { return this; }

    public ResourceRequest addHeader(String name, String value) {
        if (!name.isEmpty()) headers.put(name, value);
        return this;
    }

    /**
     * This flag is ignored here, so no notification is shown, unlike the downloader, where it
     * turns the download's progress indicator on or off.
     */
    public ResourceRequest setEnableIndicator(boolean enable) { return this; }

    public ResourceRequest autoOpenIgnoreMD5() { return this; }

    /**
     * The count is ignored here and enqueue tries the url once, unlike the downloader, which
     * retries a failed download up to this many times.
     */
    public ResourceRequest setRetry(int times) { return this; }

    public ResourceRequest setBlockMaxTime(long millis) { return this; }

    public void enqueue(DownloadListenerAdapter listener) {
        Handler main = new Handler(Looper.getMainLooper());
        Extra task = new Extra(url);
        new Thread(() -> {
            Throwable error = null;
            File file = null;
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                for (Map.Entry<String, String> h : headers.entrySet()) conn.setRequestProperty(h.getKey(), h.getValue());
                String type = conn.getContentType();
                long length = conn.getContentLengthLong();
                main.post(() -> listener.onStart(url, null, conn.getHeaderField("Content-Disposition"), type, length, task));
                String name = Uri.parse(url).getLastPathSegment();
                File dir = new File(context.getFilesDir(), "Download");
                dir.mkdirs();
                file = new File(dir, name == null || name.isEmpty() ? "download" : name);
                try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                }
            } catch (Exception e) {
                error = e;
            }
            Throwable err = error;
            Uri path = error == null ? Uri.fromFile(file) : null;
            main.post(() -> listener.onResult(err, path, url, task));
        }, "download").start();
    }
}
