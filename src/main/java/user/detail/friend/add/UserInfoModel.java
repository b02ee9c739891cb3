/*
 * Model for the add-friend screen: it exposes the loaded user's id and fetches user info
 * asynchronously.
 */
package user.detail.friend.add;

import com.oblaria.httpclient.model.response.UserInfoResp;

import app.base.mvp.AsyncPresenter;

public abstract class UserInfoModel extends AsyncPresenter {

    public abstract String getUserId();

    public abstract void loadUserInfo(String uid, Callback<UserInfoResp> callback);

}
