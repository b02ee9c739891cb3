// Stand-in for the OkGo HTTP library (not served on Maven Central): only the members this app
// calls, handing the real work on to OkHttp 3.
package com.lzy.okgo;

import android.app.Application;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.utils.HttpUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/** The singleton: holds the shared OkHttpClient and makes requests. */
public class OkGo {
    private static final OkGo INSTANCE = new OkGo();

    /**
     * The timeouts are 10 s to connect and 30 s to read and write, unlike OkGo's default client,
     * which uses 60 s for each.
     */
    private volatile OkHttpClient client = new OkHttpClient.Builder()
            .cookieJar(new MemoryCookieJar())
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();
    private Application app;

    public static OkGo getInstance() {
        return INSTANCE;
    }

    /** GET request (raw type, so Java and Kotlin callers can hand it any callback type). */
    @SuppressWarnings("rawtypes")
    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    /** POST request. */
    @SuppressWarnings("rawtypes")
    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public OkGo init(Application application) {
        this.app = application;
        return this;
    }

    /** The Application given to init, or null. */
    public Application getContext() {
        // Before init this gives null here, unlike OkGo, which throws and asks for init to be
        // called first.
        return app;
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    public OkGo setOkHttpClient(OkHttpClient okHttpClient) {
        client = HttpUtils.checkNotNull(okHttpClient, "okHttpClient == null");
        return this;
    }

    /** Cancels queued and running calls carrying this tag. */
    public void cancelTag(Object tag) {
        if (tag == null) return;
        List<Call> calls = new ArrayList<>(client.dispatcher().queuedCalls());
        calls.addAll(client.dispatcher().runningCalls());
        for (Call call : calls) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
    }

    /** Keeps cookies in memory per host; the server keeps the session in a cookie. */
    static final class MemoryCookieJar implements CookieJar {
        private final Map<String, List<Cookie>> store = new ConcurrentHashMap<>();

        @Override
        public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            List<Cookie> list = store.computeIfAbsent(url.host(), h -> new ArrayList<>());
            for (Cookie c : cookies) {
                list.removeIf(o -> o.name().equals(c.name()) && o.domain().equals(c.domain())
                        && o.path().equals(c.path()));
                list.add(c);
            }
        }

        @Override
        public synchronized List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> out = new ArrayList<>();
            long now = System.currentTimeMillis();
            for (List<Cookie> list : store.values()) {
                for (Iterator<Cookie> it = list.iterator(); it.hasNext(); ) {
                    Cookie c = it.next();
                    if (c.expiresAt() < now) it.remove();
                    else if (c.matches(url)) out.add(c);
                }
            }
            return out;
        }
    }
}
