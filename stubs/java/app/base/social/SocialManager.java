// Stand-in for the WeChat/QQ sign-in module (com.base.social), whose SDKs are not served. It signs no
// one in: every sign-in request answers onError.
package app.base.social;

import android.app.Activity;
import android.content.Intent;

import h.o.a.callback.ThirdInfoListener;

public enum SocialManager {
    INSTANCE;

    public final SocialHelper socialHelper = new SocialHelper();

    public static class SocialHelper {
        public void loginWithWeChat(Activity activity, ThirdInfoListener listener) {
            listener.onError("微信登录不可用");
        }

        public void loginWithQq(Activity activity, ThirdInfoListener listener) {
            listener.onError("QQ登录不可用");
        }

        public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        }
    }
}
