// Stand-in for the OkGo HTTP library (not served on Maven Central): only the members this app
// calls, handing the real work on to OkHttp 3.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.utils.HttpUtils;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Collects tag, cache mode, parameters and converter, then runs through the shared OkHttpClient,
 * either synchronously (adapt().execute()) or asynchronously (execute(callback)).
 */
@SuppressWarnings("rawtypes")
public abstract class Request<T, R extends Request> {
    /** Last good raw body per request key, for REQUEST_FAILED_READ_CACHE. */
    private static final Map<String, Kept> KEPT = new ConcurrentHashMap<>();

    protected final String url;
    protected final Map<String, String> params = new LinkedHashMap<>();
    private Object tag;
    private CacheMode cacheMode = CacheMode.NO_CACHE;
    private Converter<T> converter;
    private volatile okhttp3.Request built;

    protected Request(String url) {
        this.url = url;
    }

    /** Builds the OkHttp request; the callback, when given, receives upload progress. */
    protected abstract okhttp3.Request build(Callback<T> callback);

    /** Extra text that tells two requests to the same URL with the same params apart. */
    protected String keyExtra() {
        return "";
    }

    @SuppressWarnings("unchecked")
    private R self() {
        return (R) this;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return self();
    }

    public R cacheMode(CacheMode mode) {
        this.cacheMode = mode == null ? CacheMode.NO_CACHE : mode;
        return self();
    }

    /** Null keys and values are skipped. */
    public R params(Map<String, String> map) {
        if (map != null) {
            for (Map.Entry<String, String> en : map.entrySet()) {
                if (en.getKey() != null && en.getValue() != null) params.put(en.getKey(), en.getValue());
            }
        }
        return self();
    }

    /** Used by adapt().execute(). */
    public R converter(Converter<T> converter) {
        this.converter = converter;
        return self();
    }

    /** A call whose execute() runs the request on the calling thread. */
    public com.lzy.okgo.adapter.Call<T> adapt() {
        return new com.lzy.okgo.adapter.Call<>(this);
    }

    /**
     * onStart on the main thread, network and convertResponse on OkHttp's
     * thread, then onSuccess / onCacheSuccess / onError and onFinish posted to the main thread.
     * A cancelled call delivers nothing.
     */
    public void execute(Callback<T> callback) {
        HttpUtils.checkNotNull(callback, "callback == null");
        converter = callback;
        HttpUtils.runOnUiThread(() -> {
            callback.onStart(this);
            Call call;
            try {
                call = newCall(callback);
            } catch (Throwable t) {
                deliver(callback, null, fail(callback, null, t));
                return;
            }
            call.enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call c, IOException e) {
                    deliver(callback, c, fail(callback, null, e));
                }

                @Override
                public void onResponse(Call c, Response raw) {
                    deliver(callback, c, handle(callback, raw));
                }
            });
        });
    }

    /** Runs the request on the calling thread; used by adapt().execute(). */
    public com.lzy.okgo.model.Response<T> executeNow() {
        Converter<T> conv = converter;
        Call call;
        try {
            call = newCall(null);
        } catch (Throwable t) {
            return fail(conv, null, t);
        }
        Response raw;
        try {
            raw = call.execute();
        } catch (IOException e) {
            return fail(conv, null, e);
        }
        return handle(conv, raw);
    }

    protected okhttp3.Request.Builder requestBuilder(HttpUrl httpUrl) {
        okhttp3.Request.Builder b = new okhttp3.Request.Builder().url(httpUrl).tag(tag);
        String agent = HttpHeaders.getUserAgent();
        if (agent != null && !agent.isEmpty()) b.header("User-Agent", agent);
        return b;
    }

    /** The URL with params appended to its query. */
    protected HttpUrl urlWithParams() {
        HttpUrl.Builder b = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> en : params.entrySet()) b.addQueryParameter(en.getKey(), en.getValue());
        return b.build();
    }

    private Call newCall(Callback<T> callback) {
        okhttp3.Request request = build(callback);
        built = request;
        return OkGo.getInstance().getOkHttpClient().newCall(request);
    }

    private String key() {
        return url + "?" + new TreeMap<>(params) + "#" + keyExtra();
    }

    private com.lzy.okgo.model.Response<T> handle(Converter<T> conv, Response raw) {
        try {
            int code = raw.code();
            if (code == 404 || code >= 500) return fail(conv, raw, new IOException("HTTP " + code + " " + raw.message()));
            if (conv == null) return fail(null, raw, new IllegalStateException("no converter set"));
            Response toConvert = raw;
            Kept kept = null;
            ResponseBody body = raw.body();
            if (cacheMode == CacheMode.REQUEST_FAILED_READ_CACHE && body != null) {
                kept = new Kept(body.bytes(), body.contentType(), raw.headers(), code, raw.message());
                toConvert = raw.newBuilder().body(kept.body()).build();
            }
            T result = conv.convertResponse(toConvert);
            if (kept != null) KEPT.put(key(), kept);
            return com.lzy.okgo.model.Response.success(result, raw, false);
        } catch (Throwable t) {
            return fail(conv, raw, t);
        } finally {
            raw.close();
        }
    }

    /** An error response, or the kept body converted when the cache mode allows it. */
    private com.lzy.okgo.model.Response<T> fail(Converter<T> conv, Response raw, Throwable t) {
        okhttp3.Request request = built;
        Kept kept = cacheMode == CacheMode.REQUEST_FAILED_READ_CACHE ? KEPT.get(key()) : null;
        if (kept != null && conv != null && request != null) {
            Response cached = new Response.Builder().request(request).protocol(Protocol.HTTP_1_1)
                    .code(kept.code).message(kept.message).headers(kept.headers).body(kept.body()).build();
            try {
                return com.lzy.okgo.model.Response.success(conv.convertResponse(cached), cached, true);
            } catch (Throwable ignored) {
                // fall through to the error
            }
        }
        return com.lzy.okgo.model.Response.error(t, raw);
    }

    private void deliver(Callback<T> callback, Call call, com.lzy.okgo.model.Response<T> r) {
        if (call != null && call.isCanceled()) return;
        HttpUtils.runOnUiThread(() -> {
            if (r.isFromCache()) callback.onCacheSuccess(r);
            else if (r.isSuccessful()) callback.onSuccess(r);
            else callback.onError(r);
            callback.onFinish();
        });
    }

    private static final class Kept {
        final byte[] bytes;
        final MediaType type;
        final Headers headers;
        final int code;
        final String message;

        Kept(byte[] bytes, MediaType type, Headers headers, int code, String message) {
            this.bytes = bytes;
            this.type = type;
            this.headers = headers;
            this.code = code;
            this.message = message;
        }

        ResponseBody body() {
            return ResponseBody.create(type, bytes);
        }
    }
}
