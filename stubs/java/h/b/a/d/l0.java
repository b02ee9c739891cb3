// AndroidUtilCode (com.blankj utilcodex, served) under the obfuscated name the app's code calls it by:
// only the members called, each handing on to the served library.
package h.b.a.d;

import android.app.Activity;

import com.blankj.utilcode.util.ScreenUtils;

/** ScreenUtils. */
public final class l0 {
    /** ScreenUtils.setFullScreen */
    public static void e(Activity activity) {
        ScreenUtils.setFullScreen(activity);
    }
}
