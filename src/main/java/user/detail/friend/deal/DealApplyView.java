/*
 * Contract for the application-handling screen: it supplies the uid and host activity and shows
 * user info and loading state.
 */
package user.detail.friend.deal;

import android.app.Activity;

import com.oblaria.httpclient.model.response.UserInfoResp;

import app.base.mvp.BaseView;

public interface DealApplyView extends BaseView {
    void showUserInfo(UserInfoResp uInfo);

    String getUid();

    void showLoading();

    void hideLoading();

    Activity getActivity();
}
