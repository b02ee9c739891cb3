/*
 * Abstract model for fetching the current user; subclasses deliver the result through the given
 * ResultCallback.
 */
package app.user.current;

import app.http.callback.ResultCallback;
import app.base.mvp.AsyncPresenter;
import com.oblaria.httpclient.model.response.UserCurrResp;

public abstract class CurrUserModel extends AsyncPresenter {
    public CurrUserModel(boolean async) {
        super(async);
    }

    public abstract void fetchUserCurr(ResultCallback<UserCurrResp> callback);
}
