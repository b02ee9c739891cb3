/*
 * Watches responses for error codes 1001 and 1003 and reports them to a listener. Text-like bodies
 * are buffered, their JSON "code" is checked, and on either code the listener gets the "msg" text.
 * The response is then returned with a body rebuilt from the buffered bytes, so the check never
 * changes what callers receive. A failed read is wrapped in a RuntimeException by interceptBody,
 * and intercept turns it back into an IOException.
 */
package app.net.intercept;

import app.http.callback2.ResultCallback;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;

import org.json.JSONException;
import org.json.JSONObject;

import com.lzy.okgo.utils.IOUtils;

/**
 * <p>描述：错误码拦截，统一处理</p>
 */
public class ErrorCodeInterceptor implements Interceptor {

    public static final Charset UTF_8 = Charset.forName("UTF-8");
    /**
     * May stay null; in that case codes are still parsed but nobody is notified.
     */
    public ResultCallback listener;

    public static Charset getCharset(MediaType contentType) {
        Charset charset = contentType != null ? contentType.charset(UTF_8) : UTF_8;
        if (charset == null) charset = UTF_8;
        return charset;
    }

    /**
     * 判断是否是文本类型
     */
    public static boolean isTextType(MediaType mediaType) {
        if (mediaType == null) return false;
        if (mediaType.type() != null && mediaType.type().equals("text")) {
            return true;
        }
        String subType = mediaType.subtype();
        if (subType != null) {
            subType = subType.toLowerCase();
            if (subType.contains("x-www-form-urlencoded") || subType.contains("json")
                    || subType.contains("xml") || subType.contains("html")) return true;
        }
        return false;
    }

    @Override
    public Response intercept(final Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        try {
            return interceptBody(response);
        } catch (RuntimeException e) {
            // Unwraps the IOException cause when there is one, so callers see a failed read as an
            // ordinary IOException.
            throw e.getCause() instanceof IOException ? (IOException) e.getCause() : new IOException(e);
        }
    }

    /**
     * 拦截返回的文本 (判断错误码)
     */
    public final Response interceptBody(Response response) {
        Response copy = response.newBuilder().build();
        ResponseBody body = copy.body();
        try {
            if (HttpHeaders.hasBody(copy)) {

                if (body != null) {

                    if (isTextType(body.contentType())) {

                        //解析内容字节并判断错误码
                        byte[] bytes = IOUtils.toByteArray(body.byteStream());
                        //原body的流已被读取, 需要重新创建body
                        MediaType mediaType = body.contentType();
                        String bodyString = new String(bytes, getCharset(mediaType));
                        // The body is rebuilt before the check, so an exception in the listener
                        // still returns the full content.
                        body = ResponseBody.create(body.contentType(), bytes);
                        try {
                            checkErrorCode(bodyString);
                        } catch (Exception e) {
                            //监听异常时仍返回完整内容
                        }
                        return response.newBuilder().body(body).build();
                    }

                }

            }
        } catch (Exception e) {
            //读取异常时原body已被消耗, 抛出异常
            throw new RuntimeException(e);
        }
        return response;
    }

    /**
     * 判断返回的错误码，错误码为 1001 或 1003 时通知监听
     */
    public final void checkErrorCode(String bodyString) {
        try {
            JSONObject json = new JSONObject(bodyString);
            // optInt returns 0 when "code" is missing or not numeric, and optString returns "" for
            // a missing "msg". Input that is not a JSON object throws JSONException, which is
            // ignored.
            int code = json.optInt("code");
            String msg = json.optString("msg");
            if (code == 1001 || code == 1003) {
                if (listener != null) {
                    listener.onResult(msg);
                }
            }
        } catch (JSONException e) {
        }
    }

    public void setListener(ResultCallback listener) {
        this.listener = listener;
    }
}
