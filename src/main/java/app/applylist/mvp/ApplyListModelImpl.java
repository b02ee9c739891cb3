/*
 * Loads the apply list over HTTP and turns the wrapped response into a success or failure on the
 * caller's callback, using cached data when the network request fails.
 */
package app.applylist.mvp;

import com.lzy.okgo.model.Response;
import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.request.ApplyListReq;
import com.oblaria.httpclient.model.response.ApplyListResp;

import app.http.HttpManager;
import app.http.callback.TypedCallback;

public class ApplyListModelImpl extends ApplyListModel {

    @Override
    public void loadApplyList(final Callback<ApplyListResp> callback) {
        BaseReq req = new ApplyListReq();
        // Goes to the network first and reads the cached response only when that request fails.
        req.setCacheMode(com.lzy.okgo.cache.CacheMode.REQUEST_FAILED_READ_CACHE);
        HttpManager.enqueueWithTag(this, req, new TypedCallback<BaseResp<ApplyListResp>>() {

            @Override
            public void onError(Response<BaseResp<ApplyListResp>> response) {
                super.onError(response);
                callback.onFailure(response.getException().getMessage());
            }

            @Override
            public void onSuccess(Response<BaseResp<ApplyListResp>> response) {
                BaseResp<ApplyListResp> resp = response.body();
                ApplyListResp data = resp.getData();
                if (data != null) {
                    callback.onSuccess(data);
                } else {
                    // A response with no data payload counts as a failure, and the server's
                    // message is passed along.
                    callback.onFailure(resp.getMessage());
                }
            }

            @Override
            public void onCacheSuccess(Response<BaseResp<ApplyListResp>> response) {
                // Cached responses go through the same unwrap-and-check path as network ones.
                onSuccess(response);
            }
        });
    }

}
