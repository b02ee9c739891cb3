/*
 * Fetches the friendship flag from the server and turns the typed HTTP response into a model
 * callback.
 */
package app.friend.presenter;

import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.request.IsFriendReq;

import app.http.HttpManager;
import app.http.callback.TypedCallback;

import com.lzy.okgo.model.Response;

public class FriendCheckPresenterImpl extends FriendCheckPresenter {

    @Override
    public void loadFriendStatus(int uid, Callback<Integer> callback) {
        // The uid is sent as its decimal string, and the request is tagged with this model object.
        HttpManager.enqueueWithTag(this, new IsFriendReq(String.valueOf(uid)), new TypedCallback<BaseResp<Integer>>() {
            @Override
            public void onSuccess(Response<BaseResp<Integer>> response) {
                BaseResp<Integer> baseResp = response.body();
                Integer isFriendFlag = baseResp.getData();
                // A null data field means no flag was returned, so the server's message is
                // reported as an error instead.
                if (isFriendFlag != null) {
                    callback.onSuccess(isFriendFlag);
                } else {
                    callback.onError(baseResp.getMessage());
                }
            }

            @Override
            public void onError(Response<BaseResp<Integer>> response) {
                super.onError(response);
                // A failed request reports the exception's message after the base callback has
                // done its own handling.
                callback.onError(response.getException().getMessage());
            }
        });
    }
}
