/*
 * What RemarkPresenter needs from its screen: host activity, target id, setup, and display of a
 * profile and of UserCurrResp.
 */
package app.profile.remark;

import android.app.Activity;

import com.oblaria.httpclient.model.response.UserCurrResp;
import com.oblaria.httpclient.model.response.UserInfoResp;

import app.base.mvp.BaseView;

public interface RemarkView extends BaseView {

    Activity getActivity();
    String getUid();
    void initView();

    void showUserInfo(UserInfoResp resp);
    void showCurrUser(UserCurrResp resp);
}
