/*
 * Sends the three gif requests (one upload of a list of files, one page of the gif list, one
 * delete by id) and passes each request's events to the caller's Callback. The upload goes through
 * HttpManager.enqueueUploadList, while the list and delete requests enqueue themselves. Upload and
 * delete forward onStart and onLoading back to back. Only the list fetch forwards onFinish. The
 * presenter keeps no state of its own; each call builds and tags a fresh request.
 */
package app.chat.gif.manage;

import app.util.AppLog;
import app.http.HttpManager;
import app.http.callback.EmptyResultCallback;
import app.http.callback.ResultCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;
import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.request.GifDeleteReq;
import com.oblaria.httpclient.model.request.GifListReq;
import com.oblaria.httpclient.model.request.UploadGifBatchReq;
import com.oblaria.httpclient.model.response.GifListResp;

import java.io.File;
import java.util.List;

/**
 * Each request is tagged with this presenter so it can be found by that tag; the caller's callback
 * only sees start, loading, error and success, and a list fetch's finish.
 */
public class GifPresenterImpl extends GifPresenter {

    @Override
    public void uploadGifs(List<File> gifFiles, final Callback<String> callback) {
        // The whole file list goes into one request object, so the caller gets one start, error or
        // success sequence for all files together.
        BaseReq req = new UploadGifBatchReq(gifFiles);
        req.setTag(this);
        HttpManager.enqueueUploadList(req, new ResultCallback<String>() {
            // Progress is only written to the log after the base handling; the caller's Callback
            // has no progress event to receive it.
            @Override
            public void uploadProgress(Progress progress) {
                super.uploadProgress(progress);
                AppLog.info("uploadProgress: " + progress);
            }

            @Override
            public void onStart(Request<BaseResp<String>, ? extends Request> request) {
                // The base onStart runs first here; the list and delete callbacks override onStart
                // without calling super.
                super.onStart(request);
                callback.onStart();

                AppLog.info("正在上传中...");
                // onLoading fires in the same call as onStart, so the caller sees both before any
                // response arrives.
                callback.onLoading();
            }

            @Override
            public void onError(String msg) {
                AppLog.info("上传出错: " + msg);
                callback.onError(msg);
            }

            @Override
            public void onSuccess(String result) {
                AppLog.info("上传完成: " + result);
                // The server's String result is passed on unchanged.
                callback.onSuccess(result);
            }
        });
    }

    @Override
    public void fetchGifList(int startIndex, final Callback<GifListResp> callback) {
        // Both the page number and page size are sent as strings; each page asks for 60 items,
        // e.g. 2 requests the second page.
        BaseReq<GifListResp> req = new GifListReq(startIndex + "", "60");
        // The page size of 60 is fixed here and not taken from the caller.
        req.setTag(this);
        req.enqueue(new EmptyResultCallback<GifListResp>() {
            @Override
            public void onStart(Request<BaseResp<GifListResp>, ? extends Request> request) {
                callback.onStart();
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }

            @Override
            public void onSuccess(GifListResp result) {
                callback.onSuccess(result);
            }

            @Override
            public void onFinish() {
                // The base onFinish runs before the caller's onFinish is forwarded.
                super.onFinish();
                // Only list fetches forward a finish event; upload and delete callers get no
                // onFinish, so onSuccess or onError is the last event they see.
                callback.onFinish();
            }
        });
    }

    @Override
    public void deleteGif(String id, final Callback<Boolean> callback) {
        // The id is passed into the request as given, with no check for null or empty.
        BaseReq<Boolean> req = new GifDeleteReq(id);
        req.setTag(this);
        req.enqueue(new EmptyResultCallback<Boolean>() {
            // Start and loading are forwarded together for deletes; list fetches forward start alone.
            @Override
            public void onStart(Request<BaseResp<Boolean>, ? extends Request> request) {
                callback.onStart();
                callback.onLoading();
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }

            @Override
            public void onSuccess(Boolean result) {
                callback.onSuccess(result);
            }
        });
    }
}
