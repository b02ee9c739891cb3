/*
 * Builds an OkGo POST with a JSON body and hands the reply to a typed callback.
 */
package app.http;

import app.http.callback.TypedCallback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

/** A POST of a raw JSON body to a path of the app's server. */
public class HttpRequest {
    private final String path;
    private String body;

    private HttpRequest(String path) {
        this.path = path;
    }

    public static HttpRequest create(String path) {
        return new HttpRequest(path);
    }

    public HttpRequest setBody(String body) {
        this.body = body;
        return this;
    }

    public <T> void enqueue(TypedCallback<T> callback) {
        // A path starting with http is used as is; any other gets the server URL in front, e.g.
        // /user/info becomes that URL followed by /user/info.
        PostRequest builder = OkGo.post(path.startsWith("http") ? path : app.http.config.ServerUrlManager.getServerUrl() + path);
        builder.upJson(body);
        builder.execute(callback);
    }
}
