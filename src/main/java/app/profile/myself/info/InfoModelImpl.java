/*
 * Fetches a profile over HTTP: it enqueues a UserInfoReq for the given id, tagged with this model,
 * and unwraps the response envelope.
 */
package app.profile.myself.info;

import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.request.UserInfoReq;
import com.oblaria.httpclient.model.response.UserInfoResp;

import app.http.HttpManager;
import app.http.callback.TypedCallback;
import com.lzy.okgo.model.Response;

public class InfoModelImpl extends InfoModel {

    @Override
    public void loadUserInfo(String remoteUid, final Callback<UserInfoResp> callback) {
        HttpManager.enqueueWithTag(this, new UserInfoReq(remoteUid), new TypedCallback<BaseResp<UserInfoResp>>() {
            @Override
            public void onSuccess(Response<BaseResp<UserInfoResp>> result) {
                UserInfoResp account = result.body().getData();
                // A response with no data counts as an error and forwards the envelope's message,
                // so callers get either a profile or a message.
                if (account != null) {
                    callback.onSuccess(account);
                } else {
                    callback.onError(result.body().getMessage());
                }
            }
        });
    }
}
