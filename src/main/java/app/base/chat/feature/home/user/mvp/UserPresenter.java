/*
 * Fetches the current user and hands it to the view, at start and on every refresh. Each request
 * is tagged with the presenter, so detach can cancel it through HttpManager before dropping the
 * view. Call start once the view is ready and detach when the view goes away.
 */
package app.base.chat.feature.home.user.mvp;

import com.oblaria.httpclient.model.request.UserCurrReq;
import com.oblaria.httpclient.model.response.UserCurrResp;

import app.base.util.ToastUtils2;
import app.http.HttpManager;
import app.http.callback.ResultCallback;

/**
 * "Me" tab presenter: fetches the current user (/user/curr) for the view, at start and on each
 * refresh.
 */
public class UserPresenter {
    public UserView view;

    public UserPresenter(UserView view) {
        this.view = view;
    }

    public void start() {
        refresh();
    }

    public void refresh() {
        UserCurrReq req = new UserCurrReq();
        req.setTag(this);
        req.get(new ResultCallback<UserCurrResp>() {
            @Override
            public void onSuccess(UserCurrResp userInfo) {
                // A reply that arrives after detach finds the view null and is dropped, and a null
                // body is ignored too.
                if (view != null && userInfo != null) {
                    view.showUserInfo(userInfo);
                }
            }

            @Override
            public void onError(String errorMessage) {
                // The toast needs no view, so it still shows after detach, and ToastUtils2 skips
                // an empty message.
                ToastUtils2.show(errorMessage);
            }
        });
    }

    public void detach() {
        HttpManager.cancel(this);
        view = null;
    }
}
