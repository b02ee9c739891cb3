package app.account.main.login.thirdparty;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.base.account.feature.t_bind_phone.TBindPhoneActivity;
import com.oblaria.httpclient.model.request.TLogin2Req;
import com.oblaria.httpclient.model.request.UserCurrReq;
import com.oblaria.httpclient.model.response.TLogin2Resp;
import com.oblaria.httpclient.model.response.UserCurrResp;

import app.base.util.ToastUtils2;
import app.http.callback.ResultCallback;
import app.user.login.LoginEntryPresenter;
import h.o.a.model.ThirdInfo;

/**
 * Signs in with the identity a third-party platform returned (/tlogin/2). An account with no phone
 * binds one first (TBindPhoneActivity); then, as after any log-in, the user is stored and the main
 * screen opens.
 */
public class ThirdPartyLoginPresenter {

    /**
     * ThirdPartyNavigator declares no methods, so the host is only stored.
     */
    public final ThirdPartyNavigator navigator;

    public ThirdPartyLoginPresenter(ThirdPartyNavigator navigator) {
        this.navigator = navigator;
    }

    public void login(ThirdInfo info, Activity activity) {
        // Only these four fields of the platform identity are sent.
        new TLogin2Req(info.platform, info.openId, info.nickname, info.avatar).post(new ResultCallback<TLogin2Resp>() {
            @Override
            public void onError(String error) {
                ToastUtils2.show(error);
            }

            @Override
            public void onSuccess(TLogin2Resp data) {
                // The log-in response is not read; enter fetches the current user itself.
                enter(activity);
            }
        });
    }

    /** Fetches the signed-in user: with a phone bound it logs in, without one it opens the binding. */
    public static void enter(Activity activity) {
        new UserCurrReq().get(new ResultCallback<UserCurrResp>() {
            @Override
            public void onError(String error) {
                ToastUtils2.show(error);
            }

            @Override
            public void onSuccess(UserCurrResp user) {
                // A null phone and an empty phone both count as unbound.
                if (TextUtils.isEmpty(user.phone)) {
                    // After binding, LoginViewModel calls enter again and reaches the other
                    // branch.
                    activity.startActivity(new Intent(activity, TBindPhoneActivity.class));
                } else {
                    LoginEntryPresenter.onLoginSuccess(user, user.nick);
                }
            }
        });
    }
}
