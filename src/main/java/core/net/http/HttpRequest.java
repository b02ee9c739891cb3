/*
 * Makes a one-off GET. get() stores the URL, and enqueue() rewrites it with target(), sends it on
 * a shared OkHttp client, then hands the text body or the failure to the HttpCallback on the main
 * thread. Only a 2xx status reaches onSuccess; every other outcome goes to onError, wrapped in an
 * HttpResponse.
 */
package core.net.http;

import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.chat.app.R;

import java.io.IOException;

import app.http.config.AppConfig;
import core.net.http.callback.HttpCallback;
import core.net.http.model.HttpResponse;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A plain GET of any URL (not the app's API), its body read as text. With the setting
 * outside_http_via_server on, a URL of an outside host goes to the app's own server instead, its
 * path kept, for builds that cannot reach outside hosts.
 */
public class HttpRequest {
    /**
     * One client serves every request, so all of them share its connection pool and dispatcher
     * threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    /**
     * Posting through this handler keeps every callback on the main thread, whatever OkHttp thread
     * finished the call.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final String url;

    private HttpRequest(String url) {
        this.url = url;
    }

    public static HttpRequest get(String url) {
        return new HttpRequest(url);
    }

    static String target(String url) {
        HttpUrl u = HttpUrl.parse(url);
        HttpUrl server = HttpUrl.parse(AppConfig.getBaseUrl());
        // The URL is rewritten only when both URLs parse, the hosts differ and the setting is on.
        // The result keeps the path, query and fragment of url and takes scheme, host and port
        // from the base URL, so a request for /img/a.png?w=2 on another host goes to the base
        // server at /img/a.png?w=2.
        if (u == null || server == null || u.host().equals(server.host())
                || !Utils.getApp().getResources().getBoolean(R.bool.outside_http_via_server)) {
            return url;
        }
        return u.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build().toString();
    }

    public void enqueue(HttpCallback<String> callback) {
        // An unparseable URL passes target() unchanged, and Request.Builder.url then throws
        // IllegalArgumentException on the calling thread instead of reaching the callback.
        CLIENT.newCall(new Request.Builder().url(target(url)).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> callback.onError(new HttpResponse<>(null, e)));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body;
                try {
                    // The whole body is read on OkHttp's thread. If that read fails, the response
                    // is closed and the error is reported with no body.
                    body = response.body() == null ? null : response.body().string();
                } catch (IOException e) {
                    response.close();
                    MAIN.post(() -> callback.onError(new HttpResponse<>(null, e)));
                    return;
                }
                // The status is read before closing. Error replies keep their body and get an
                // IOException carrying the status code, so a 404 gives the message HTTP 404.
                boolean ok = response.isSuccessful();
                response.close();
                MAIN.post(() -> {
                    if (ok) {
                        callback.onSuccess(new HttpResponse<>(body, null));
                    } else {
                        callback.onError(new HttpResponse<>(body, new IOException("HTTP " + response.code())));
                    }
                });
            }
        });
    }
}
