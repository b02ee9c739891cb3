/*
 * Contract for the add-friend screen: it supplies the uid and host activity and shows user info
 * and loading state.
 */
package user.detail.friend.add;

import android.app.Activity;

import com.oblaria.httpclient.model.response.UserInfoResp;

import app.base.mvp.BaseView;

public interface AddFriendView extends BaseView {
    void showUserInfo(UserInfoResp uInfo);

    String getUid();

    void showLoading();

    void hideLoading();

    Activity getActivity();
}
