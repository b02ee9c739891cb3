/*
 * Opens a photo and video picker and sends what the user picks, either into the current chat
 * fragment or to the checked recipients of the group-send screen. perform hands the picker setup
 * to ScreenshotPresenter.runInBackground; that setup records whether the fragment is a group chat,
 * which the result handler later passes to the sender. onActivityResult handles request code 2
 * only and reads the picked items, caption text and merge flag from the result intent.
 */
package app.session.action.type;

import android.content.Intent;
import android.text.TextUtils;

import com.chat.app.R;
import com.base.chat.feature.home.groupsend.session.GroupSendSessionActivity;
import com.oblaria.httpclient.model.request.GroupSendReq;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import app.chat.group.session.GroupChatFragment;
import app.chat.presenter.ScreenshotPresenter;
import app.util.AppLog;
import app.session.action.base.SessionAction;
import h.d.a.gallery.PhotoConfig;
import app.files.MediaTypeUtils;
import app.picker.PhotoPicker;
import app.picker.PhotoPickerFactory;
import app.picker.builder.PhotoPickerBuilder;
import app.picker.builder.PhotoPickerOptions;

import java.util.ArrayList;

public class PhotoAlbumAction extends SessionAction {
    /**
     * Updated only when a fragment is attached; on the activity path it keeps its default of true,
     * and the group flag comes from the screen instead.
     */
    public boolean groupSession=true;
    public PhotoAlbumAction() {
        super(R.drawable.ic_photo_album_session, R.string.photo_album);
    }

    private void showPhotoPicker() {
        if (session != null) {
            groupSession=session instanceof GroupChatFragment;
            PhotoPickerOptions builder =  PhotoPickerFactory.create(session,false, false, PhotoConfig.getDefault());
            builder.setAuthority("com.solnolia.bt986.fileprovider");
            builder.setShowCamera(false);
            builder.setCrop(false);
            // Up to nine items can be picked from a chat fragment, against one from a bare
            // activity below.
            builder.setMaxCount(9);
            builder.setShowGif(true);
            builder.setShowVideo(true);
            builder.setSelectMode(2);

        } else if (activity != null) {
            PhotoPickerBuilder builder =  PhotoPicker.create(activity,false, false, PhotoConfig.getDefault());
            builder.setAuthority("com.solnolia.bt986.fileprovider");
            builder.setShowCamera(false);
            builder.setCrop(false);
            builder.setMaxCount(1);
            builder.setShowGif(true);
            builder.setShowVideo(true);
            builder.setSelectMode(2);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2) {
            if (data == null) {
                // A result without an intent is ignored before any extra is read.
                return;
            }
            ArrayList<Photo> photos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            boolean selectedOriginal = data.getBooleanExtra("keyOfEasyPhotosResultSelectedOriginal", false);
            String text = data.getStringExtra("key_msg_text");
            boolean isMultiMsg = data.getBooleanExtra("key_is_msg_merge",false);
            AppLog.debug(String.valueOf(photos));

            // A missing or empty selection sends nothing.
            if (photos == null || photos.size() == 0){
                return;
            }

            // The fragment route also needs a chat link id; without one the code falls through to
            // the group-send check, which fails unless the activity field holds that screen.
            if (session != null&&session.getChatLinkId()!=null) {
                // Unmerged picks are uploaded as photos; merged picks go through sendMediaMessage
                // together with the caption text.
                if (!isMultiMsg){
                    String linkId=session.getChatLinkId();
                    getSender().uploadPhotos(linkId, photos, session.getReplyMessage(),groupSession);
                }else{
                    String linkId=session.getChatLinkId();
                    getSender().sendMediaMessage(linkId,photos,text,session.getReplyMessage(),groupSession);
                }

            }else if ((activity instanceof GroupSendSessionActivity)){
                if(!TextUtils.isEmpty(((GroupSendSessionActivity) activity).getChatLinkId())){
                    String linkId=((GroupSendSessionActivity) activity).getChatLinkId();
                    String connLinkId=((GroupSendSessionActivity) activity).getCheckedIds();
                    Boolean isGroup=((GroupSendSessionActivity) activity).isGroup();
                    // Each item is sent separately; anything MediaTypeUtils does not class as
                    // image or gif goes as video, so three picks of which two are images give two
                    // image sends and one video send.
                    for(Photo photo:photos){
                        if (MediaTypeUtils.isImage(photo.path) || MediaTypeUtils.isGif(photo.path)){
                            getSender().sendGroupFileMessage(linkId, connLinkId, GroupSendReq.CONTENT_TYPE_IMG, null,photo.path,isGroup);
                        } else {
                            getSender().sendGroupFileMessage(linkId, connLinkId, GroupSendReq.CONTENT_TYPE_VIDEO, null,photo.path,isGroup);
                        }
                    }

                }
            }
        }
    }

    @Override
    public void perform() {
        ScreenshotPresenter.runInBackground(this::showPhotoPicker);
    }
}
