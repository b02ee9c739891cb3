/*
 * View callback that receives the current user's profile response.
 */
package app.user.current;

import app.base.mvp.BaseView;
import com.oblaria.httpclient.model.response.UserCurrResp;

public interface CurrUserListener extends BaseView {
    void onUserCurr(UserCurrResp resp);
}
