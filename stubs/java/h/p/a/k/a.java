// Stand-in for the OkGo HTTP library (not served on Maven Central): only the members this app
// calls, handing the real work on to OkHttp 3.
package h.p.a.k;

import com.lzy.okgo.callback.Callback;

import okhttp3.Request;

/** GetRequest: params go in the query string. */
public class a<T> extends com.lzy.okgo.request.base.Request<T, a<T>> {
    public a(String url) {
        super(url);
    }

    @Override
    protected Request build(Callback<T> callback) {
        return requestBuilder(urlWithParams()).get().build();
    }
}
