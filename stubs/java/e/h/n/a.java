// Stand-in: AndroidX's BuildCompat under the obfuscated name AtUserEditText calls (a = isAtLeastNMR1).
package e.h.n;

import android.os.Build;

public final class a {
    public static boolean a() {
        return Build.VERSION.SDK_INT >= 25;
    }
}
