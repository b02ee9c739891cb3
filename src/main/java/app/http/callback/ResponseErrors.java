/*
 * Maps a failed OkGo response to a short message for the user.
 */
package app.http.callback;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import com.lzy.okgo.model.Response;

/**
 * Turns a call that failed before any reply was parsed into a message for the user.
 */
public class ResponseErrors {
    /**
     * Checks in order: no connection or unknown host, then a timeout, then a non-2xx reply (e.g.
     * 502 gives 服务器错误 502). Otherwise it returns the exception text, or a generic message when
     * there is none.
     */
    public static String getMessage(Response<?> response) {
        Throwable error = response.getException();
        if (error instanceof ConnectException || error instanceof UnknownHostException) {
            return "网络连接失败";
        }
        if (error instanceof SocketTimeoutException) {
            return "网络连接超时";
        }
        if (response.getRawResponse() != null && !response.getRawResponse().isSuccessful()) {
            return "服务器错误 " + response.code();
        }
        return error != null && error.getMessage() != null ? error.getMessage() : "请求失败";
    }
}
