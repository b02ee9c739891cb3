// Stand-in: AndroidX's InputConnectionCompat under the obfuscated name AtUserEditText calls
// (a = createWrapper, c = OnCommitContentListener with a = onCommitContent).
package e.h.r.i0;

import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.core.view.inputmethod.InputConnectionCompat;

public final class b {
    public interface c {
        boolean a(e.h.r.i0.c contentInfo, int flags, Bundle opts);
    }

    public static InputConnection a(InputConnection connection, EditorInfo editorInfo, c listener) {
        return InputConnectionCompat.createWrapper(connection, editorInfo,
                (info, flags, opts) -> listener.a(new e.h.r.i0.c(info), flags, opts));
    }
}
