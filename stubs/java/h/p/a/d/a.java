// Stand-in for the OkGo HTTP library (not served on Maven Central): only the members this app
// calls, handing the real work on to OkHttp 3.
package h.p.a.d;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

/** AbsCallback: empty defaults; subclasses supply convertResponse. */
@SuppressWarnings("rawtypes")
public abstract class a<T> implements c<T> {
    @Override
    public void e(h.p.a.k.c.d_2<T, ? extends h.p.a.k.c.d_2> request) {
    }

    @Override
    public void c(Response<T> response) {
    }

    @Override
    public void h(Response<T> response) {
    }

    @Override
    public void b(Response<T> response) {
        if (response != null && response.getException() != null) response.getException().printStackTrace();
    }

    @Override
    public void d() {
    }

    @Override
    public void a(Progress progress) {
    }

    @Override
    public void f(Progress progress) {
    }
}
