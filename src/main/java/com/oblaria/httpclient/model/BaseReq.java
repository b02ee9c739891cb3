/*
 * Holds the per-request state (tag, cache mode and a stored callback) and the hooks that
 * subclasses override for path, reply type, parameters, files and body. Callers chain the setters,
 * then one of the send methods hands the request to HttpManager, which reads the URL, tag and
 * cache mode back from it. Many send and bind names are aliases that share one route.
 */
package com.oblaria.httpclient.model;

import android.text.TextUtils;

import java.io.File;
import java.lang.reflect.Type;
import java.util.List;

import app.http.HttpManager;
import app.http.config.ServerUrlManager;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

/**
 * Base of every API request. Subclasses name the path, the reply type and what they send; the
 * request is sent through HttpManager to the server that ServerUrlManager names.
 */
public abstract class BaseReq<Data> {

    /**
     * The presenter in this document sets itself here and later passes the same object to
     * HttpManager.cancel.
     */
    private Object tag;
    /**
     * Stays NO_CACHE unless setCacheMode or setCachePolicy changes it.
     */
    private CacheMode cacheMode = CacheMode.NO_CACHE;
    /**
     * Used only by the no-argument enqueue(); it is null there if setCallback was never called.
     */
    private Callback<BaseResp<Data>> callback;

    /** Full URL of the call: the server address followed by the path. */
    public String getUrl() {
        // A non-null getPath wins over getApiPath, so a subclass overrides one of the two.
        String path = getPath();
        return ServerUrlManager.getServerUrl() + (path != null ? path : getApiPath());
    }

    public String getPath() {
        return null;
    }

    public String getApiPath() {
        return null;
    }

    /**
     * getResponseType delegates to getRespType, and getFiles to getFileParams in the same way, so
     * overriding either name reaches every reader.
     */
    public Type getResponseType() {
        return getRespType();
    }

    public Type getRespType() {
        return null;
    }

    public TmdMap<String, String> getParams() {
        return TmdMap.create();
    }

    public TmdMap<String, File> getFiles() {
        return getFileParams();
    }

    public TmdMap<String, File> getFileParams() {
        return TmdMap.create();
    }

    public TmdMap<String, List<File>> getFileListParams() {
        return TmdMap.create();
    }

    public String getBody() {
        return null;
    }

    // What HttpManager reads.

    /** getUrl() when it is absolute, else the server address before it. */
    public String getAbsoluteUrl() {
        String url = getUrl();
        // The prefix test treats https URLs as absolute too.
        return url.startsWith("http") ? url : ServerUrlManager.getServerUrl() + url;
    }

    public Object getTag() {
        return tag;
    }

    public CacheMode getCacheMode() {
        return cacheMode;
    }

    // What callers use.

    public BaseReq<Data> setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    /**
     * bind, bindTo, bindOwner and attach all only set the tag.
     */
    public BaseReq<Data> bind(Object owner) {
        return setTag(owner);
    }

    public BaseReq<Data> bindTo(Object owner) {
        return setTag(owner);
    }

    public BaseReq<Data> bindOwner(Object owner) {
        return setTag(owner);
    }

    public BaseReq<Data> attach(Object owner) {
        return setTag(owner);
    }

    public void executeRaw(Callback<BaseResp<Data>> callback) {
        enqueue(callback);
    }

    public void request(Callback<BaseResp<Data>> callback) {
        enqueue(callback);
    }

    public BaseReq<Data> setCacheMode(CacheMode mode) {
        this.cacheMode = mode;
        return this;
    }

    public BaseReq<Data> setCachePolicy(CacheMode mode) {
        return setCacheMode(mode);
    }

    public BaseReq<Data> setCallback(Callback<BaseResp<Data>> callback) {
        this.callback = callback;
        return this;
    }

    /** Posts the request: files go multipart, a body goes raw, parameters go as a form. */
    public void enqueue(Callback<BaseResp<Data>> callback) {
        // Single files are checked first, then file lists, then the body, so a request with both
        // files and a body goes as an upload and its body is not looked at here. With none of
        // these, the parameters go as a form.
        if (!getFiles().isEmpty()) {
            HttpManager.enqueueUpload(this, callback);
        } else if (!getFileListParams().isEmpty()) {
            HttpManager.enqueueUploadList(this, callback);
        } else if (!TextUtils.isEmpty(getBody())) {
            HttpManager.enqueueRaw(this, callback);
        } else {
            HttpManager.enqueueWithClient(this, callback);
        }
    }

    /** Sends with the callback given by setCallback. */
    public void enqueue() {
        enqueue(callback);
    }

    public void post(Callback<BaseResp<Data>> callback) {
        enqueue(callback);
    }

    public void submit(Callback<BaseResp<Data>> callback) {
        enqueue(callback);
    }

    public void execute(Callback<BaseResp<Data>> callback) {
        enqueue(callback);
    }

    /**
     * get takes HttpManager.enqueue directly and skips the file, list and body choice that enqueue
     * makes; the blocking get() does the same with executeSync.
     */
    public void get(Callback<BaseResp<Data>> callback) {
        HttpManager.enqueue(this, callback);
    }

    /** Sends on the calling thread and returns the reply. */
    public Response<BaseResp<Data>> execute() {
        // Blocks the caller until HttpManager returns the reply, on the client route that the
        // asynchronous form and body sends use.
        return HttpManager.executeSyncWithClient(this);
    }

    public Response<BaseResp<Data>> post() {
        return execute();
    }

    public Response<BaseResp<Data>> get() {
        return HttpManager.executeSync(this);
    }
}
