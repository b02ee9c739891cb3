// Stand-in for the WeChat/QQ sign-in module (com.base.social), whose SDKs are not served. No
// platform is asked: each sign-in hands back this device's identity on that platform (an open id
// made once and kept), as the platform's SDK would after the user agreed.
package app.base.social;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

import h.o.a.callback.ThirdInfoListener;
import h.o.a.model.ThirdInfo;

public enum SocialManager {
    INSTANCE;

    public final SocialHelper socialHelper = new SocialHelper();

    public static class SocialHelper {
        public void loginWithWeChat(Activity activity, ThirdInfoListener listener) {
            listener.onThirdInfo(identity(activity, "wx", "微信用户"));
        }

        public void loginWithQq(Activity activity, ThirdInfoListener listener) {
            listener.onThirdInfo(identity(activity, "qq", "QQ用户"));
        }

        public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        }

        private static ThirdInfo identity(Context context, String platform, String nickname) {
            SharedPreferences prefs = context.getSharedPreferences("social_stand_in", Context.MODE_PRIVATE);
            String openId = prefs.getString(platform, null);
            if (openId == null) {
                openId = UUID.randomUUID().toString();
                prefs.edit().putString(platform, openId).apply();
            }
            ThirdInfo info = new ThirdInfo();
            info.platform = platform;
            info.openId = openId;
            info.nickname = nickname;
            return info;
        }
    }
}
