// AndroidUtilCode (com.blankj utilcodex, served) under the obfuscated name the app's code calls it by:
// only the members called, each handing on to the served library.
package h.b.a.d;

import com.blankj.utilcode.util.PathUtils;

/** PathUtils. */
public final class c0 {
    /** PathUtils.getExternalAppDownloadPath: the app's own download folder on external storage. */
    public static String b() {
        return PathUtils.getExternalAppDownloadPath();
    }
}
