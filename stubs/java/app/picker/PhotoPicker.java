// Stand-in for the device's camera and gallery picker (EasyPhotos-style, not served): it opens
// nothing; the picker's result (request code and "keyOfEasyPhotosResult") is what the host's
// onActivityResult receives.
package app.picker;

import android.app.Activity;

import app.picker.builder.PhotoPickerBuilder;
import h.d.a.gallery.PhotoConfig;

public class PhotoPicker {
    public static PhotoPickerBuilder openCamera(Activity activity, boolean useWidth) {
        return new PhotoPickerBuilder(activity, true);
    }

    public static PhotoPickerBuilder create(Activity activity, boolean showGif, boolean useWidth, PhotoConfig config) {
        return new PhotoPickerBuilder(activity, false);
    }

    public static PhotoPickerBuilder createForShoot(Activity activity, boolean useWidth) {
        return new PhotoPickerBuilder(activity, true);
    }

    public static PhotoPickerBuilder openGallery(Activity activity, boolean showGif, boolean useWidth, PhotoConfig config) {
        return new PhotoPickerBuilder(activity, false);
    }
}
