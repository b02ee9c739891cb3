// Stand-in: AndroidX's InputContentInfoCompat under the obfuscated name AtUserEditText uses (d = requestPermission).
package e.h.r.i0;

import androidx.core.view.inputmethod.InputContentInfoCompat;

public class c {
    private final InputContentInfoCompat info;

    public c(InputContentInfoCompat info) {
        this.info = info;
    }

    public void d() {
        info.requestPermission();
    }
}
