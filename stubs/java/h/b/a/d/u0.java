// AndroidUtilCode (com.blankj utilcodex, served) under the obfuscated name the app's code calls it by:
// only the members called, each handing on to the served library.
package h.b.a.d;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/** Utils. */
public final class u0 {
    /** Utils.getApp */
    public static Application a() {
        return Utils.getApp();
    }
}
