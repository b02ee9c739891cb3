// Stand-in for the OkGo HTTP library (not served on Maven Central): only the members this app
// calls, handing the real work on to OkHttp 3.
package com.lzy.okgo.request;

import com.lzy.okgo.callback.Callback;

import okhttp3.Request;

/** Params go in the query string. */
public class GetRequest<T> extends com.lzy.okgo.request.base.Request<T, GetRequest<T>> {
    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected Request build(Callback<T> callback) {
        return requestBuilder(urlWithParams()).get().build();
    }
}
