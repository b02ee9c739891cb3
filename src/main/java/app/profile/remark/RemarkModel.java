/*
 * Declares the fetches RemarkPresenter uses: one for UserCurrResp taking no id, one for a given
 * user's profile, both reporting through callbacks.
 */
package app.profile.remark;

import com.oblaria.httpclient.model.response.UserCurrResp;
import com.oblaria.httpclient.model.response.UserInfoResp;

import app.base.mvp.AsyncPresenter;

public abstract class RemarkModel extends AsyncPresenter {
    public abstract void loadCurrUser(Callback<UserCurrResp> callback);

    public abstract void loadUserInfo(String remoteUid, Callback<UserInfoResp> callback);
}
