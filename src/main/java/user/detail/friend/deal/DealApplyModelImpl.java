/*
 * Fetches a user's info over HTTP for the application-handling screen and passes it to the
 * caller's callback. The last non-empty or empty payload is kept in a public field. Transport
 * failures are turned into onError with the exception message, and empty payloads into onError
 * with the server's msg.
 */
package user.detail.friend.deal;

import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.request.UserInfoReq;
import com.oblaria.httpclient.model.response.UserInfoResp;

import app.http.HttpManager;
import app.http.callback.TypedCallback;
import com.lzy.okgo.model.Response;

public class DealApplyModelImpl extends DealApplyModel {
    /**
     * Holds the most recent payload. An empty reply overwrites it with null.
     */
    public UserInfoResp userInfo;

    @Override
    public void loadUserInfo(String uid, Callback<UserInfoResp> callback) {
        UserInfoReq req = new UserInfoReq(uid);
        HttpManager.enqueueWithTag(this, req, new TypedCallback<BaseResp<UserInfoResp>>(){
            @Override
            public void onFailure(Response<BaseResp<UserInfoResp>> response) {
                super.onFailure(response);
                // The error text comes from the response's exception, not from the body.
                callback.onError(response.getException().getMessage());
            }

            @Override
            public void onSuccess(Response<BaseResp<UserInfoResp>> response) {
                // Stored before checking, so the field is null after a reply without data; the
                // caller then gets the server's msg as an error.
                userInfo = response.body().getData();
                if(userInfo != null){
                    callback.onSuccess(userInfo);
                }else {
                    callback.onError(response.body().getMsg());
                }
            }
        });
    }


}
