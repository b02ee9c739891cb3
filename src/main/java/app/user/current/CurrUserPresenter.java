package app.user.current;

import app.http.callback.ResultCallback;
import app.base.util.ToastUtils2;
import com.oblaria.httpclient.model.response.UserCurrResp;

/**
 * Loads the current user and hands the result to the view. Errors only show a toast.
 */
public class CurrUserPresenter extends CurrUserModelBase {

    public CurrUserPresenter(CurrUserListener listener) {
        // Creates its own model and passes false for isStrong.
        super(new CurrUserModelImpl(), listener, false);
    }

    /**
     * refresh and reload both run the same load and differ only in name.
     */
    public void refresh() {
        loadUser();
    }

    public void reload() {
        loadUser();
    }

    public final void loadUser() {
        getModel().fetchUserCurr(new ResultCallback<UserCurrResp>() {
            @Override
            public void onError(String error) {
                ToastUtils2.show(error);
            }

            @Override
            public void onSuccess(UserCurrResp data) {
                // getView() is null-checked here, as in other presenters. A response that
                // arrives after the view is gone is dropped.
                if (getView() != null) {
                    getView().onUserCurr(data);
                }
            }
        });
    }
}
