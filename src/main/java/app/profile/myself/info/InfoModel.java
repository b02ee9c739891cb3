/*
 * Declares the profile fetch InfoPresenter calls, reporting through an AsyncPresenter callback.
 */
package app.profile.myself.info;

import com.oblaria.httpclient.model.response.UserInfoResp;

import app.base.mvp.AsyncPresenter;

public abstract class InfoModel extends AsyncPresenter {

    public abstract void loadUserInfo(String remoteUid, Callback<UserInfoResp> callback);
}
