// Stand-in for the OkGo HTTP library (not served on Maven Central): only the members this app
// calls, handing the real work on to OkHttp 3.
package com.lzy.okgo.model;

/** The converted body, or the Throwable that stopped the request. */
public final class Response<T> implements app.http.response.HttpResponse<T> {
    private final T body;
    private final Throwable exception;
    private final okhttp3.Response raw;
    private final boolean fromCache;

    private Response(T body, Throwable exception, okhttp3.Response raw, boolean fromCache) {
        this.body = body;
        this.exception = exception;
        this.raw = raw;
        this.fromCache = fromCache;
    }

    public static <T> Response<T> success(T body, okhttp3.Response raw, boolean fromCache) {
        return new Response<>(body, null, raw, fromCache);
    }

    public static <T> Response<T> error(Throwable exception, okhttp3.Response raw) {
        return new Response<>(null, exception, raw, false);
    }

    /** HTTP status, or -1 when no response arrived. */
    public int code() {
        return raw == null ? -1 : raw.code();
    }

    public T body() {
        return body;
    }

    public Throwable getException() {
        return exception;
    }

    public okhttp3.Response getRawResponse() {
        return raw;
    }

    /** No exception, body converted. */
    public boolean isSuccessful() {
        return exception == null;
    }

    /** HTTP reason phrase, or null when no response arrived. */
    public String message() {
        return raw == null ? null : raw.message();
    }

    public boolean isFromCache() {
        return fromCache;
    }

    @Override
    public int getStatusCode() {
        return code();
    }

    @Override
    public T getData() {
        return body();
    }

    @Override
    public String getErrorMessage() {
        return message();
    }
}
