package app.http.callback;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import h.p.a.j.d_2;

/**
 * Turns a call that failed before any reply was parsed into a message for the user.
 */
public class ResponseErrors {
    public static String getMessage(d_2<?> response) {
        Throwable error = response.d();
        // Exception types are checked first, so network failures get fixed texts whatever their
        // messages say.
        if (error instanceof ConnectException || error instanceof UnknownHostException) {
            return "网络连接失败";
        }
        if (error instanceof SocketTimeoutException) {
            return "网络连接超时";
        }
        if (response.f() != null && !response.f().isSuccessful()) {
            return "服务器错误 " + response.b();
        }
        // Last resort: the error's own message, or a fixed text when there is no error or no
        // message.
        return error != null && error.getMessage() != null ? error.getMessage() : "请求失败";
    }
}
