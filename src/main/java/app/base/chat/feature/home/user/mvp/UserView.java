package app.base.chat.feature.home.user.mvp;

import com.oblaria.httpclient.model.response.UserCurrResp;

import app.base.mvp.BaseView;

/**
 * What the "me" presenter asks of the "me" tab.
 */
public interface UserView extends BaseView {
    /**
     * Called only with a non-null user, once for each fetch that succeeds.
     */
    void showUserInfo(UserCurrResp userInfo);
}
