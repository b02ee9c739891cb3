// Stand-in for an unidentified image-viewer library (not served on Maven Central): the kinds of its
// viewer dialog, under their obfuscated name (see h.d.a.l.b.ImageViewer).
package h.d.a;

public final class DialogTypes {
    /** A full-screen preview of the pictures. */
    public static final int PREVIEW = 1;

    private DialogTypes() {
    }
}
