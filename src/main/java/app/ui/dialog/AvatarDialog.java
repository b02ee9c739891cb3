/*
 * Shows a bottom sheet with camera, gallery and cancel options for changing the user's avatar,
 * then uploads the chosen file. A tap on camera or gallery configures a picker builder for the
 * activity passed to setActivity, gives it request code 1333, and closes the sheet. The host later
 * forwards its activity result to handleImageResult. That method takes the first returned photo
 * and, if its path is an image or video, sends an UpdateAvatarReq whose outcome goes to the
 * callback. Requests are tagged with the dialog so that dismiss can cancel them.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.G0kCu.qUvcv.R;
import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.request.UpdateAvatarReq;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import app.util.AppLog;
import app.files.MediaTypeUtils;
import h.d.a.gallery.PhotoConfig;
import app.http.HttpManager;
import app.http.callback.ResultCallback;
import app.picker.PhotoPicker;
import app.picker.builder.PhotoPickerBuilder;

import java.util.ArrayList;

public class AvatarDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Receives the upload outcome; it is supplied once by the caller and never replaced.
     */
    public final ResultCallback<Void> callback;
    public View takePhotoView;
    public View pickPhotoView;
    public View cancelView;

    /**
     * Must be set through setActivity before the camera or gallery options do anything; while it
     * is null those taps return early and leave the sheet open.
     */
    public Activity activity;

    public AvatarDialog(Context context, ResultCallback<Void> callback) {
        super(context);
        this.callback = callback;
        setWindowAnimation(R.style.tmd_bottom_dialog_anim);
        initWindow();
        setGravity(Gravity.BOTTOM);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setContentView(LayoutInflater.from(context).inflate(R.layout.tmd_bottom_dialog_avatar, null));
        initViews();
    }

    public final void initViews() {
        takePhotoView = findViewById(R.id.tv_takePhoto);
        pickPhotoView = findViewById(R.id.tv_pickPhoto);
        cancelView = findViewById(R.id.tv_cancel);

        takePhotoView.setOnClickListener(this);
        pickPhotoView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Passes this dialog, the same tag that uploadAvatar sets on its request, so a pending
        // upload is matched when requests are cancelled.
        HttpManager.cancel(this);
    }

    public void handleImageResult(int requestCode, int resultCode, Intent data) {
        // Results for any other request code, or with no intent, are ignored; 1333 is the code
        // given to both picker builders below.
        if (requestCode != 1333) {
            return;
        }
        if (data == null) {
            return;
        }
        final ArrayList resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
        final boolean isOriginal = data.getBooleanExtra("keyOfEasyPhotosResultSelectedOriginal", false);
        AppLog.info(String.valueOf(resultPhotos));

        if (resultPhotos == null || resultPhotos.size() == 0) {
            return;
        }
        //选择结果
        Photo photo = (Photo) resultPhotos.get(0);
        final String path = photo.path;
        // Only the first photo's path is checked, even if the list holds more; a path that is
        // neither an image nor a video stops the upload.
        if (!MediaTypeUtils.isImage(path) && !MediaTypeUtils.isVideo(path)) {
            return;
        }
        uploadAvatar(path);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public final void uploadAvatar(String path) {
        BaseReq<Void> req = new UpdateAvatarReq(path);
        req.setTag(this);
        req.enqueue(callback);
    }

    @Override
    public void onClick(View v) {
        if (v == cancelView) {
            dismiss();
        } else if (v == takePhotoView) {
            if (activity == null) {
                return;
            }
            PhotoPickerBuilder photoBuilder = PhotoPicker.openCamera(activity, true);
            photoBuilder.setFileProviderAuthority("com.solnolia.bt986.fileprovider");
            photoBuilder.setRequestCode(1333);
            dismiss();
        } else if (v == pickPhotoView) {
            if (activity == null) {
                return;
            }
            PhotoPickerBuilder photoBuilder =
                    PhotoPicker.openGallery(activity, false, false, PhotoConfig.getDefault());
            photoBuilder.setFileProviderAuthority("com.solnolia.bt986.fileprovider");
            photoBuilder.setShowCamera(false);
            photoBuilder.setPreviewEnabled(false);
            photoBuilder.setMaxCount(1);
            photoBuilder.setOriginalEnabled(false);
            photoBuilder.setCompressEnabled(true);
            photoBuilder.setRequestCode(1333);
            dismiss();
        }
    }
}
