// Stand-in for the photo picker's entry from a fragment (EasyPhotos-style, not served): it opens
// nothing; the album's result (request code 2) or the camera's (1) reaches the fragment's
// onActivityResult with "keyOfEasyPhotosResult".
package app.picker;

import androidx.fragment.app.Fragment;

import app.picker.builder.PhotoPickerOptions;
import h.d.a.gallery.PhotoConfig;

public class PhotoPickerFactory {
    public static PhotoPickerOptions create(Fragment fragment, boolean showGif, boolean useWidth, PhotoConfig config) {
        return new PhotoPickerOptions(fragment, false);
    }

    public static PhotoPickerOptions createForShoot(Fragment fragment, boolean useWidth) {
        return new PhotoPickerOptions(fragment, true);
    }
}
