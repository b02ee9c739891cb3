// Stand-in for the OkGo HTTP library (not served on Maven Central): only the members this app
// calls, handing the real work on to OkHttp 3.
package h.p.a.d;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

/**
 * Callback. e (onStart) runs on the main thread; convertResponse on a background thread; then one of
 * c / h / b and finally d are posted to the main thread.
 */
@SuppressWarnings("rawtypes")
public interface c<T> extends com.lzy.okgo.convert.Converter<T> {
    /** onStart */
    void e(h.p.a.k.c.d_2<T, ? extends h.p.a.k.c.d_2> request);

    /** onSuccess */
    void c(Response<T> response);

    /** onCacheSuccess: the request failed and a kept body was delivered instead. */
    void h(Response<T> response);

    /** onError */
    void b(Response<T> response);

    /** onFinish */
    void d();

    /** uploadProgress */
    void a(Progress progress);

    /** downloadProgress */
    void f(Progress progress);
}
