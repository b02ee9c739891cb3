// Stand-in for the OkGo HTTP library (not served on Maven Central): only the members this app
// calls, handing the real work on to OkHttp 3.
package com.lzy.okgo.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import okhttp3.Response;

public final class HttpUtils {
    private static volatile Handler mainHandler;

    private HttpUtils() {
    }

    public static <T> T checkNotNull(T object, String message) {
        if (object == null) throw new NullPointerException(message);
        return object;
    }

    /** The file name from Content-Disposition, else the URL's last path segment. */
    public static String getNetFileName(Response response, String url) {
        String name = null;
        String disposition = response.header("Content-Disposition");
        if (disposition != null) {
            for (String part : disposition.split(";")) {
                String p = part.trim();
                if (p.toLowerCase().startsWith("filename=")) {
                    name = p.substring("filename=".length()).replace("\"", "").trim();
                }
            }
        }
        if (name == null || name.isEmpty()) {
            String path = url;
            int q = path.indexOf('?');
            if (q >= 0) path = path.substring(0, q);
            int slash = path.lastIndexOf('/');
            name = slash >= 0 ? path.substring(slash + 1) : path;
        }
        try {
            name = URLDecoder.decode(name, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException ignored) {
            // keep the undecoded name
        }
        return name.isEmpty() ? System.currentTimeMillis() + "_nofilename" : name;
    }

    /** Runs now when already on the main thread, else posts to it. */
    public static void runOnUiThread(Runnable runnable) {
        Looper main = Looper.getMainLooper();
        if (Looper.myLooper() == main) {
            runnable.run();
            return;
        }
        if (mainHandler == null) mainHandler = new Handler(main);
        mainHandler.post(runnable);
    }
}
