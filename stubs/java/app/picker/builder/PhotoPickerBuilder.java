// Stand-in for the photo picker's builder (EasyPhotos-style, not served): it keeps the settings
// the app gives; no camera or gallery is opened here.
package app.picker.builder;

import android.app.Activity;

public class PhotoPickerBuilder {
    public final Activity activity;
    public final boolean camera;
    public String authority;
    public int requestCode, maxCount = 1;
    public boolean showCamera, previewEnabled, originalEnabled, compressEnabled, crop, showGif, showVideo;
    public int selectMode;

    public PhotoPickerBuilder(Activity activity, boolean camera) {
        this.activity = activity;
        this.camera = camera;
    }

    public PhotoPickerBuilder setFileProviderAuthority(String authority) { this.authority = authority; return this; }
    public PhotoPickerBuilder setRequestCode(int requestCode) { this.requestCode = requestCode; return this; }
    public PhotoPickerBuilder setShowCamera(boolean show) { this.showCamera = show; return this; }
    public PhotoPickerBuilder setPreviewEnabled(boolean enabled) { this.previewEnabled = enabled; return this; }
    public PhotoPickerBuilder setMaxCount(int count) { this.maxCount = count; return this; }
    public PhotoPickerBuilder setOriginalEnabled(boolean enabled) { this.originalEnabled = enabled; return this; }
    public PhotoPickerBuilder setAuthority(String authority) { this.authority = authority; return this; }
    public PhotoPickerBuilder setCrop(boolean crop) { this.crop = crop; return this; }
    public PhotoPickerBuilder setShowGif(boolean show) { this.showGif = show; return this; }
    public PhotoPickerBuilder setShowVideo(boolean show) { this.showVideo = show; return this; }
    public PhotoPickerBuilder setSelectMode(int mode) { this.selectMode = mode; return this; }
    public PhotoPickerBuilder setCompressEnabled(boolean enabled) { this.compressEnabled = enabled; return this; }
}
