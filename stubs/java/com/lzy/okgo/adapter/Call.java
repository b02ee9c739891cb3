// Stand-in for the OkGo HTTP library (not served on Maven Central): only the members this app
// calls, handing the real work on to OkHttp 3.
package com.lzy.okgo.adapter;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/** The call object a request adapts to; execute() runs it on the calling thread. */
public final class Call<T> {
    private final Request<T, ?> request;

    public Call(Request<T, ?> request) {
        this.request = request;
    }

    /** Runs the request synchronously; failures come back as an error response, not thrown. */
    public Response<T> execute() {
        return request.executeNow();
    }
}
