package app.account.main.login.thirdparty;

import android.app.Activity;

import app.base.util.ToastUtils2;
import h.o.a.model.ThirdInfo;

/**
 * Signs in with the user info a third-party platform returned. The server has no third-party
 * sign-in endpoint, so the user is told to use password or SMS sign-in.
 */
public class ThirdPartyLoginPresenter {

    public final ThirdPartyNavigator navigator;

    public ThirdPartyLoginPresenter(ThirdPartyNavigator navigator) {
        this.navigator = navigator;
    }

    public void login(ThirdInfo info, Activity activity) {
        ToastUtils2.show("暂不支持第三方登录，请使用账号或短信登录");
    }
}
