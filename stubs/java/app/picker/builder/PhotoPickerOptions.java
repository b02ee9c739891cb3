// Stand-in for the photo picker's builder when a chat's fragment opens it (EasyPhotos-style, not
// served): it keeps the settings; no camera or gallery is opened here.
package app.picker.builder;

import androidx.fragment.app.Fragment;

public class PhotoPickerOptions extends PhotoPickerBuilder {
    public final Fragment fragment;

    public PhotoPickerOptions(Fragment fragment, boolean camera) {
        super(fragment.getActivity(), camera);
        this.fragment = fragment;
    }
}
