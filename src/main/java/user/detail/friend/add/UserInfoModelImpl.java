/*
 * Fetches a user's info over HTTP for the add-friend screen and caches the result. The cache lets
 * getUserId report the id of the last user loaded. Results are passed to the caller through the
 * AsyncPresenter callback: onSuccess for data, onError for failures or empty payloads.
 */
package user.detail.friend.add;

import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.request.UserInfoReq;
import com.oblaria.httpclient.model.response.UserInfoResp;

import app.http.HttpManager;
import app.http.callback.TypedCallback;
import com.lzy.okgo.model.Response;

public class UserInfoModelImpl extends UserInfoModel {
    /**
     * Last fetched payload; getUserId reads it, so it is null until a fetch returns data.
     */
    public UserInfoResp userInfo;

    @Override
    public String getUserId() {
        return userInfo != null ? String.valueOf(userInfo.id) : null;
    }

    @Override
    public void loadUserInfo(String uid, Callback<UserInfoResp> callback) {
        UserInfoReq req = new UserInfoReq(uid);
        HttpManager.enqueueWithTag(this, req, new TypedCallback<BaseResp<UserInfoResp>>(){
            @Override
            public void onFailure(Response<BaseResp<UserInfoResp>> response) {
                super.onFailure(response);
                // On a transport failure, the message shown is the one from the response's
                // exception.
                callback.onError(response.getException().getMessage());
            }

            @Override
            public void onSuccess(Response<BaseResp<UserInfoResp>> response) {
                // Assigned before the null check, so a reply with no data also clears any earlier
                // cached user, and getUserId returns null again. The server's msg is then reported
                // through onError.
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
