// AndroidUtilCode (com.blankj utilcodex, served) under the obfuscated name the app's code calls it by:
// only the members called, each handing on to the served library.
package h.b.a.d;

import android.app.Activity;

import com.blankj.utilcode.util.BarUtils;

/** BarUtils. */
public final class e_2 {
    /** BarUtils.transparentStatusBar */
    public static void l(Activity activity) {
        BarUtils.transparentStatusBar(activity);
    }
}
