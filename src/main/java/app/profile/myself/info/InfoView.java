/*
 * What InfoPresenter needs from its screen: host activity, target id, setup and profile display.
 */
package app.profile.myself.info;

import android.app.Activity;

import com.oblaria.httpclient.model.response.UserInfoResp;

import app.base.mvp.BaseView;

public interface InfoView extends BaseView {

    Activity getActivity();
    String getUid();
    void initView();

    void showUserInfo(UserInfoResp resp);
}
