/*
 * Delegates to TextUtils.isEmpty, which is true for null or zero-length text.
 */
package app.common.util;

import android.text.TextUtils;

public class TextChecks {
    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }
}
