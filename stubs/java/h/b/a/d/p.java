// AndroidUtilCode (com.blankj utilcodex, served) under the obfuscated name the app's code calls it by:
// only the members called, each handing on to the served library.
package h.b.a.d;

import com.blankj.utilcode.util.EncryptUtils;

/** EncryptUtils. */
public final class p {
    /** EncryptUtils.encryptMD5ToString */
    public static String c(String data) {
        return EncryptUtils.encryptMD5ToString(data);
    }
}
