// Stand-in for the OkGo HTTP library (not served on Maven Central): only the members this app
// calls, handing the real work on to OkHttp 3.
package h.p.a.b;

import com.lzy.okgo.model.Response;

/** The call object a request adapts to; execute() runs it on the calling thread. */
public final class a<T> {
    private final h.p.a.k.c.d_2<T, ?> request;

    public a(h.p.a.k.c.d_2<T, ?> request) {
        this.request = request;
    }

    /** Runs the request synchronously; failures come back as an error response, not thrown. */
    public Response<T> execute() {
        return request.executeNow();
    }
}
