// Stand-in for the photo picker's gallery settings (library not served; the device's gallery is
// not rebuilt).
package h.d.a.gallery;

public class PhotoConfig {
    public static PhotoConfig getDefault() {
        return new PhotoConfig();
    }
}
