// Stand-in for the OkGo HTTP library (not served on Maven Central): only the members this app
// calls, handing the real work on to OkHttp 3.
package h.p.a.j;

/** Response: the converted body, or the Throwable that stopped the request. */
public final class d_2<T> implements app.http.response.HttpResponse<T> {
    private final T body;
    private final Throwable exception;
    private final okhttp3.Response raw;
    private final boolean fromCache;

    private d_2(T body, Throwable exception, okhttp3.Response raw, boolean fromCache) {
        this.body = body;
        this.exception = exception;
        this.raw = raw;
        this.fromCache = fromCache;
    }

    public static <T> d_2<T> success(T body, okhttp3.Response raw, boolean fromCache) {
        return new d_2<>(body, null, raw, fromCache);
    }

    public static <T> d_2<T> error(Throwable exception, okhttp3.Response raw) {
        return new d_2<>(null, exception, raw, false);
    }

    /** body */
    public T a() {
        return body;
    }

    /** code: HTTP status, or -1 when no response arrived. */
    public int b() {
        return raw == null ? -1 : raw.code();
    }

    /** getException */
    public Throwable d() {
        return exception;
    }

    /** The same as a(), under the name the app's own code calls it by. */
    public T body() {
        return body;
    }

    /** The same as d(), under the name the app's own code calls it by. */
    public Throwable getException() {
        return exception;
    }

    /** getRawResponse */
    public okhttp3.Response f() {
        return raw;
    }

    /** isSuccessful: no exception, body converted. */
    public boolean g() {
        return exception == null;
    }

    /** message: HTTP reason phrase, or null when no response arrived. */
    public String h() {
        return raw == null ? null : raw.message();
    }

    /** isFromCache */
    public boolean isFromCache() {
        return fromCache;
    }

    @Override
    public int getStatusCode() {
        return b();
    }

    @Override
    public T getData() {
        return a();
    }

    @Override
    public String getErrorMessage() {
        return h();
    }
}
