// Stand-in for the OkGo HTTP library (not served on Maven Central): only the members this app
// calls, handing the real work on to OkHttp 3.
package com.lzy.okgo.request;

import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.utils.HttpUtils;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Params go as a form body, or as multipart when files were added; upJson(json) sends a raw
 * JSON body instead (params, if any, then go in the query string).
 */
public class PostRequest<T> extends com.lzy.okgo.request.base.Request<T, PostRequest<T>> {
    private static final MediaType JSON = MediaType.get("application/json;charset=utf-8");

    private final Map<String, List<File>> files = new LinkedHashMap<>();
    private String json;

    public PostRequest(String url) {
        super(url);
    }

    /** Adds a file part. */
    public PostRequest<T> params(String key, File file) {
        if (key != null && file != null) files.computeIfAbsent(key, k -> new ArrayList<>()).add(file);
        return this;
    }

    /** Adds a file part for each file. */
    public PostRequest<T> addFileParams(String key, List<File> list) {
        if (list != null) for (File f : list) params(key, f);
        return this;
    }

    public PostRequest<T> upJson(String json) {
        this.json = json;
        return this;
    }

    @Override
    protected String keyExtra() {
        return json == null ? "" : json;
    }

    @Override
    protected Request build(Callback<T> callback) {
        RequestBody body;
        HttpUrl target = HttpUrl.get(url);
        if (!files.isEmpty()) {
            MultipartBody.Builder mb = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> en : params.entrySet()) mb.addFormDataPart(en.getKey(), en.getValue());
            for (Map.Entry<String, List<File>> en : files.entrySet()) {
                for (File f : en.getValue()) {
                    String type = URLConnection.guessContentTypeFromName(f.getName());
                    MediaType mt = MediaType.parse(type != null ? type : "application/octet-stream");
                    mb.addFormDataPart(en.getKey(), f.getName(), RequestBody.create(mt, f));
                }
            }
            body = mb.build();
        } else if (json != null) {
            body = RequestBody.create(JSON, json);
            target = urlWithParams();
        } else {
            FormBody.Builder fb = new FormBody.Builder();
            for (Map.Entry<String, String> en : params.entrySet()) fb.add(en.getKey(), en.getValue());
            body = fb.build();
        }
        if (callback != null) body = withUploadProgress(body, callback);
        return requestBuilder(target).post(body).build();
    }

    /** Reports bytes written to the callback's uploadProgress on the main thread. */
    private static RequestBody withUploadProgress(RequestBody body, Callback<?> callback) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() throws IOException {
                return body.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                Progress progress = new Progress();
                progress.totalSize = contentLength();
                progress.status = Progress.LOADING;
                BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                    @Override
                    public void write(Buffer source, long byteCount) throws IOException {
                        super.write(source, byteCount);
                        Progress.changeProgress(progress, byteCount, p -> HttpUtils.runOnUiThread(() -> callback.uploadProgress(p)));
                    }
                });
                body.writeTo(counting);
                counting.flush();
            }
        };
    }
}
