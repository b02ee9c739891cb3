// Stand-in: AndroidX's EditorInfoCompat under the obfuscated name AtUserEditText calls (d = setContentMimeTypes).
package e.h.r.i0;

import android.view.inputmethod.EditorInfo;

import androidx.core.view.inputmethod.EditorInfoCompat;

public final class a {
    public static void d(EditorInfo editorInfo, String[] mimeTypes) {
        EditorInfoCompat.setContentMimeTypes(editorInfo, mimeTypes);
    }
}
