/*
 * Logs each call through java.util.logging under the given tag. At BASIC it logs a request line
 * with method and URL and a response line with code and URL. At BODY it also logs the request body
 * read as UTF-8 and up to 1 MiB of the response body. At NONE calls pass straight through.
 */
package app.http.intercept;

import java.io.IOException;
import java.util.logging.Logger;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * Logs each call under a tag: the request line at BASIC, with the bodies at BODY.
 */
public class LoggingInterceptor implements Interceptor {
    public enum Level { NONE, BASIC, BODY }

    private final Logger logger;
    /**
     * volatile so a level set on one thread is seen by later calls on OkHttp's threads.
     */
    private volatile Level level = Level.NONE;
    private java.util.logging.Level logLevel = java.util.logging.Level.INFO;

    public LoggingInterceptor(String tag) {
        logger = Logger.getLogger(tag);
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    public void setLogLevel(java.util.logging.Level logLevel) {
        this.logLevel = logLevel;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        StringBuilder line = new StringBuilder("--> ").append(request.method()).append(' ').append(request.url());
        if (level == Level.BODY && request.body() != null) {
            Buffer buffer = new Buffer();
            // The body is written into a separate buffer only to read it for the log line.
            request.body().writeTo(buffer);
            line.append(' ').append(buffer.readUtf8());
        }
        logger.log(logLevel, line.toString());
        Response response = chain.proceed(request);
        line = new StringBuilder("<-- ").append(response.code()).append(' ').append(request.url());
        if (level == Level.BODY && response.body() != null) {
            // peekBody copies at most 1024*1024 bytes, so the returned response's body can still
            // be read by the caller. Longer bodies are cut short in the log.
            ResponseBody peek = response.peekBody(1024 * 1024);
            line.append(' ').append(peek.string());
        }
        logger.log(logLevel, line.toString());
        return response;
    }
}
