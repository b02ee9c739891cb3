/*
 * Fetches the current user with a UserCurrReq bound to this model and sent with get, handing the
 * caller's callback directly to the request.
 */
package app.user.current;

import app.http.callback.ResultCallback;
import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.request.UserCurrReq;
import com.oblaria.httpclient.model.response.UserCurrResp;

public class CurrUserModelImpl extends CurrUserModel {
    public CurrUserModelImpl() {
        super(false);
    }

    @Override
    public void fetchUserCurr(ResultCallback<UserCurrResp> callback) {
        BaseReq<UserCurrResp> req = new UserCurrReq();
        req.bind(this);
        req.get(callback);
    }
}
