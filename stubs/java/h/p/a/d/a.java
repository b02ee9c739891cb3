// Stand-in for the OkGo HTTP library (not served on Maven Central): only the members this app
// calls, handing the real work on to OkHttp 3.
package h.p.a.d;

import com.lzy.okgo.model.Progress;

/** AbsCallback: empty defaults; subclasses supply convertResponse. */
@SuppressWarnings("rawtypes")
public abstract class a<T> implements c<T> {
    @Override
    public void e(h.p.a.k.c.d_2<T, ? extends h.p.a.k.c.d_2> request) {
    }

    @Override
    public void c(h.p.a.j.d_2<T> response) {
    }

    @Override
    public void h(h.p.a.j.d_2<T> response) {
    }

    @Override
    public void b(h.p.a.j.d_2<T> response) {
        if (response != null && response.d() != null) response.d().printStackTrace();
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
