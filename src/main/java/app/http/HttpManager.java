/*
 * Wraps the shared OkGo client. The singleton's constructor rebuilds OkGo's OkHttpClient with no
 * proxy, retry on connection failure and a fresh interceptor chain. The static helpers build GET
 * or POST requests from a BaseReq's URL, tag, cache mode and params, or from its JSON body.
 * Synchronous helpers set a BaseRespParser as converter and return OkGo's Response. Asynchronous
 * helpers give the callback to OkGo, first passing it the response type when it is a
 * ResultCallback. The static helpers never construct HttpManager, so client setup happens on the
 * first getInstance call.
 */
package app.http;

import android.app.Application;
import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.utils.HttpUtils;
import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;

import app.http.callback.BaseRespParser;
import app.http.callback.ResultCallback;
import app.http.config.ServerUrlManager;
import app.net.intercept.AuthInterceptor;
import app.net.intercept.ErrorCodeInterceptor;
import app.http.intercept.HeaderInterceptor;
import app.http.intercept.LoggingInterceptor;
import com.blankj.utilcode.util.Utils;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.lang.reflect.Type;
import java.net.Proxy;
import java.util.List;
import java.util.logging.Level;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class HttpManager {
    /**
     * Read only inside init, so setDebug must run before the first getInstance call for the
     * AuthInterceptor to be added during construction.
     */
    public static boolean debugEnabled;
    public final OkGo httpCore;
    public final ErrorCodeInterceptor sessionInterceptor;
    public final LoggingInterceptor loggingInterceptor;

    /**
     * Holder idiom: INSTANCE, and with it the whole client setup, is created when this class is
     * first initialized, which is normally on the first getInstance call.
     */
    public static class InstanceHolder {
        public static final HttpManager INSTANCE = new HttpManager();

        public static HttpManager getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Cancels every request on the OkGo singleton whose tag equals this one; the helpers here tag
     * requests with BaseReq.getTag().
     */
    public static void cancel(Object tag) {
        OkGo.getInstance().cancelTag(tag);
    }

    /**
     * Blocking GET on the calling thread whose body is parsed with the request's response type;
     * any failure, parse errors included, comes out as a RuntimeException.
     */
    public static <Req extends BaseReq<Data>, Data> Response<BaseResp<Data>> executeSync(Req request) {
        try {
            GetRequest builder = OkGo.get(request.getAbsoluteUrl());
            builder.tag(request.getTag());
            builder.cacheMode(request.getCacheMode());
            builder.params(request.getParams());
            builder.converter(new BaseRespParser<>(request.getResponseType()));
            return builder.adapt().execute();
        } catch (Exception e) {
            throw new RuntimeException();
        }
    }

    public static <Req extends BaseReq<Data>, Data> void enqueue(Req request, Callback<BaseResp<Data>> callback) {
        // Must come before execute: a ResultCallback parses the body in its own convertResponse
        // and needs the type by then. No converter is set on this builder, so the callback does
        // the parsing.
        bindResponseType(callback, request.getResponseType());
        GetRequest builder = OkGo.get(request.getAbsoluteUrl());
        builder.tag(request.getTag());
        builder.cacheMode(request.getCacheMode());
        builder.params(request.getParams());
        builder.execute(callback);
    }

    @Deprecated
    public static <Req extends BaseReq<Data>, Data> void enqueueWithTag(Object tag, Req request, Callback<BaseResp<Data>> callback) {
        // The tag is written into the request object itself, so the request keeps it after this
        // call.
        request.setTag(tag);
        enqueue(request, callback);
    }

    public static String getSessionId() {
        // Returns ServerUrlManager's server URL; nothing session-specific is read here.
        return ServerUrlManager.getServerUrl();
    }

    public static HttpManager getInstance() {
        return InstanceHolder.getInstance();
    }

    public static <Req extends BaseReq<Data>, Data> Response<BaseResp<Data>> executeSyncWithClient(Req request) {
        try {
            // Same steps as executeSync, but sent as a POST with the params in the request body.
            PostRequest builder = OkGo.post(request.getAbsoluteUrl());
            builder.tag(request.getTag());
            builder.cacheMode(request.getCacheMode());
            builder.params(request.getParams());
            builder.converter(new BaseRespParser<>(request.getResponseType()));
            return builder.adapt().execute();
        } catch (Exception e) {
            throw new RuntimeException();
        }
    }

    public static <Req extends BaseReq<Data>, Data> void enqueueWithClient(Req request, Callback<BaseResp<Data>> callback) {
        bindResponseType(callback, request.getResponseType());
        PostRequest builder = OkGo.post(request.getAbsoluteUrl());
        builder.tag(request.getTag());
        builder.cacheMode(request.getCacheMode());
        builder.params(request.getParams());
        builder.execute(callback);
    }

    @Deprecated
    public static <Req extends BaseReq<Data>, Data> void enqueueWithClientAndTag(Object tag, Req request, Callback<BaseResp<Data>> callback) {
        request.setTag(tag);
        enqueueWithClient(request, callback);
    }

    public static <Req extends BaseReq<Data>, Data> void enqueueRaw(Req request, Callback<BaseResp<Data>> callback) {
        bindResponseType(callback, request.getResponseType());
        PostRequest builder = OkGo.post(request.getAbsoluteUrl());
        builder.tag(request.getTag());
        builder.cacheMode(request.getCacheMode());
        // The body is getBody() sent as JSON; getParams() is not used on this path.
        builder.upJson(request.getBody());
        builder.execute(callback);
    }

    public static void setDebug(Boolean debug) {
        debugEnabled = debug;
    }

    public static <Data> void bindResponseType(Callback<BaseResp<Data>> callback, Type type) {
        // Only a ResultCallback receives the type; other callbacks must work it out themselves, as
        // TypedCallback does from its generic superclass.
        if (callback instanceof ResultCallback) {
            ((ResultCallback) callback).setDataType(type);
        }
    }

    /**
     * Blocking POST that adds each getFiles() entry as a param under its key after the ordinary
     * params; unlike the other helpers it sets no cache mode.
     */
    public static <Req extends BaseReq<Data>, Data> Response<BaseResp<Data>> executeUpload(Req request) {
        try {
            PostRequest builder = OkGo.post(request.getAbsoluteUrl());
            builder.tag(request.getTag());
            builder.params(request.getParams());
            builder.converter(new BaseRespParser<>(request.getResponseType()));
            for (var entry : request.getFiles().entrySet()) {
                builder.params(entry.getKey(), entry.getValue());
            }
            return builder.adapt().execute();
        } catch (Exception e) {
            throw new RuntimeException();
        }
    }

    public static <Req extends BaseReq<Data>, Data> void enqueueUpload(Req request, Callback<BaseResp<Data>> callback) {
        bindResponseType(callback, request.getResponseType());
        PostRequest builder = OkGo.post(request.getAbsoluteUrl());
        builder.tag(request.getTag());
        builder.params(request.getParams());
        for (var entry : request.getFiles().entrySet()) {
            builder.params(entry.getKey(), entry.getValue());
        }
        builder.execute(callback);
    }

    public static <Req extends BaseReq<Data>, Data> void enqueueUploadList(Req request, Callback<BaseResp<Data>> callback) {
        bindResponseType(callback, request.getResponseType());
        PostRequest builder = OkGo.post(request.getAbsoluteUrl());
        builder.tag(request.getTag());
        builder.params(request.getParams());
        for (var entry : request.getFileListParams().entrySet()) {
            String key = entry.getKey();
            List<File> files = entry.getValue();
            // Each key can carry several files; the size of each list is logged at error level
            // under the tag uploadGifList.
            builder.addFileParams(key, files);
            Log.e("uploadGifList", "uploadList :  size : " + files.size());
        }
        builder.execute(callback);
    }

    public HttpManager addInterceptor2(Interceptor interceptor2) {
        HttpUtils.checkNotNull(interceptor2, "interceptor == null");
        // OkHttpClient is immutable, so a copy is built with the interceptor appended and
        // installed on OkGo. Each call appends after the interceptors already present, so the
        // order of calls is the chain order.
        httpCore.setOkHttpClient(httpCore.getOkHttpClient().newBuilder().addInterceptor(interceptor2).build());
        return this;
    }

    public ErrorCodeInterceptor getSessionInterceptor() {
        return sessionInterceptor;
    }

    /**
     * Each call initializes OkGo again and appends another HeaderInterceptor, plus an
     * AuthInterceptor when debugEnabled, so calling it after construction stacks duplicates.
     */
    public final HttpManager init(Application application) {
        httpCore.init(application);
        addInterceptor2(new HeaderInterceptor(application));
        if (debugEnabled) {
            addInterceptor2(new AuthInterceptor());
        }
        return this;
    }

    public void setLoggingEnabled(boolean enable) {
        // Has no effect while loggingInterceptor is null; otherwise BODY logs full bodies and NONE
        // turns logging off.
        if (loggingInterceptor != null) {
            loggingInterceptor.setLevel(enable ? LoggingInterceptor.Level.BODY : LoggingInterceptor.Level.NONE);
        }
    }

    /**
     * Resulting chain: ErrorCodeInterceptor, HeaderInterceptor, AuthInterceptor only in debug,
     * then LoggingInterceptor last, so logging sees requests after the others have changed them.
     */
    public HttpManager() {
        httpCore = OkGo.getInstance();
        OkHttpClient.Builder builder = httpCore.getOkHttpClient().newBuilder();
        builder.proxy(Proxy.NO_PROXY);
        builder.retryOnConnectionFailure(true);
        // Drops any interceptors already on OkGo's client so the chain built below starts empty.
        builder.interceptors().clear();
        httpCore.setOkHttpClient(builder.build());
        HttpHeaders.setUserAgent("tiohttp/Administrator");
        sessionInterceptor = new ErrorCodeInterceptor();
        addInterceptor2(sessionInterceptor);
        setLoggingEnabled(false);
        init(Utils.getApp());
        loggingInterceptor = new LoggingInterceptor("TmdHttpClient");
        loggingInterceptor.setLevel(LoggingInterceptor.Level.BODY);
        loggingInterceptor.setLogLevel(Level.INFO);
        // Added last, after init, with level BODY regardless of the earlier setLoggingEnabled
        // call.
        addInterceptor2(loggingInterceptor);
    }
}
