package core.net.http.callback;

import core.net.http.model.HttpResponse;

/** The result of an HttpRequest, on the main thread. */
public interface HttpCallback<T> {
    /**
     * The response's error tells what stopped the request.
     */
    void onError(HttpResponse<T> response);

    void onSuccess(HttpResponse<T> response);
}
