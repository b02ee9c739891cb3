/*
 * Model for the application-handling screen; it fetches user info asynchronously through a
 * callback.
 */
package user.detail.friend.deal;

import com.oblaria.httpclient.model.response.UserInfoResp;

import app.base.mvp.AsyncPresenter;

public abstract class DealApplyModel extends AsyncPresenter {

    public abstract void loadUserInfo(String uid, Callback<UserInfoResp> callback);

}
