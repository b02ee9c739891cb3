// Stand-in for an unidentified image-viewer library (not served on Maven Central): the listener of
// a page's presses, under its obfuscated name (see h.d.a.l.b.ImageViewer).
package h.q.a.i;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

public interface b {
    /** A page was long-pressed. */
    void a(FragmentActivity activity, View view, int position, String url);

    /** The listener's other press; this stand-in never calls it. */
    void b(FragmentActivity activity, View view, int position, String url);
}
