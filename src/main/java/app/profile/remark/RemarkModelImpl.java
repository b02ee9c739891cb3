/*
 * Implements both remark-screen fetches. loadCurrUser builds a UserCurrReq, tags it with this
 * model and enqueues it itself, while loadUserInfo goes through HttpManager.enqueueWithTag and
 * unwraps the BaseResp envelope.
 */
package app.profile.remark;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.request.UserCurrReq;
import com.oblaria.httpclient.model.request.UserInfoReq;
import com.oblaria.httpclient.model.response.UserCurrResp;
import com.oblaria.httpclient.model.response.UserInfoResp;

import app.http.HttpManager;
import app.http.callback.EmptyResultCallback;
import app.http.callback.TypedCallback;
import com.lzy.okgo.model.Response;

public class RemarkModelImpl extends RemarkModel {

    @Override
    public void loadCurrUser(final Callback<UserCurrResp> callback) {
        BaseReq<UserCurrResp> req = new UserCurrReq();
        // Tags the request with this model, the same tag HttpManager.enqueueWithTag receives in
        // loadUserInfo.
        req.setTag(this);
        req.enqueue(new EmptyResultCallback<UserCurrResp>() {
            @Override
            public void onSuccess(UserCurrResp resp) {
                callback.onSuccess(resp);
                // onComplete follows both onSuccess and onError, so a caller's final step runs
                // once whichever way the request ends.
                callback.onComplete();
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
                callback.onComplete();
            }
        });
    }

    @Override
    public void loadUserInfo(String remoteUid, final Callback<UserInfoResp> callback) {
        HttpManager.enqueueWithTag(this, new UserInfoReq(remoteUid), new TypedCallback<BaseResp<UserInfoResp>>() {
            @Override
            public void onSuccess(Response<BaseResp<UserInfoResp>> result) {
                UserInfoResp account = result.body().getData();
                // Null data becomes an error carrying the envelope's message.
                if (account != null) {
                    callback.onSuccess(account);
                } else {
                    callback.onError(result.body().getMessage());
                }
            }
        });
    }

}
