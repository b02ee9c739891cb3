/*
 * Declares the settings model: one manifest metadata lookup, a fetch of the current user, and two
 * boolean flag updates, each reporting through a callback.
 */
package app.settings;

import android.content.Context;

import com.oblaria.httpclient.model.response.UserCurrResp;

import app.base.mvp.AsyncPresenter;

public abstract class SettingsModel extends AsyncPresenter {


    public abstract String getOutApkTime(Context context);

    public abstract void fetchUserInfo(Callback<UserCurrResp> respCallback);

    public abstract void updateSearchFlag(boolean searchFlag, Callback<String> respCallback);

    public abstract void updateValidFlag(boolean validFlag, Callback<String> respCallback);
}
