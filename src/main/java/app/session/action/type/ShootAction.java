/*
 * Builds the shoot picker through createForShoot and sends the result into the current chat
 * fragment or, on the group-send screen, to the checked recipients. perform only configures the
 * picker with select mode 1; onActivityResult handles request code 1 and, unlike the other send
 * actions, works out whether the fragment is a group chat at result time.
 */
package app.session.action.type;

import android.content.Intent;
import android.text.TextUtils;

import com.chat.app.R;
import com.base.chat.feature.home.groupsend.session.GroupSendSessionActivity;
import com.oblaria.httpclient.model.request.GroupSendReq;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import app.chat.group.session.GroupChatFragment;
import app.util.AppLog;
import app.session.action.base.SessionAction;
import app.picker.PhotoPicker;
import app.picker.PhotoPickerFactory;
import app.picker.builder.PhotoPickerBuilder;
import app.picker.builder.PhotoPickerOptions;

import java.util.ArrayList;

public class ShootAction extends SessionAction {

    public ShootAction() {
        super(R.drawable.ic_shoot_session, R.string.shoot);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (data == null) {
                return;
            }
            ArrayList<Photo> photos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            boolean selectedOriginal = data.getBooleanExtra("keyOfEasyPhotosResultSelectedOriginal", false);
            AppLog.debug(String.valueOf(photos));

            if (photos == null || photos.size() == 0){
                return;
            }
            // Only this first item is used on the group-send route, while the fragment route
            // uploads the whole list, so a result of two items sends two in a chat but one in
            // group send.
            Photo photo=photos.get(0);

            if (session != null&&session.getChatLinkId()!=null) {
                String linkId=session.getChatLinkId();
                // Worked out here rather than in perform, so it reflects the fragment attached
                // when the result arrives.
                boolean isGroupSession=session instanceof GroupChatFragment;
                getSender().uploadPhotos(linkId, photos, session.getReplyMessage(),isGroupSession);

            }else if ((activity instanceof GroupSendSessionActivity)){
                // Requires a non-empty chat link id; the shot is then sent as an image, with the
                // group flag taken from the screen.
                if(!TextUtils.isEmpty(((GroupSendSessionActivity) activity).getChatLinkId())){
                    String linkId= ((GroupSendSessionActivity) activity).getChatLinkId();
                    String connLinkId=((GroupSendSessionActivity) activity).getCheckedIds();
                    Boolean isGroup=((GroupSendSessionActivity) activity).isGroup();
                    getSender().sendGroupFileMessage(linkId, connLinkId, GroupSendReq.CONTENT_TYPE_IMG, null,photo.path,isGroup);
                }

            }
        }
    }

    @Override
    public void perform() {
        if (session != null) {
            PhotoPickerOptions builder =  PhotoPickerFactory.createForShoot(session,true);
            builder.setAuthority("com.solnolia.bt986.fileprovider");
            builder.setSelectMode(1);

        } else if (activity != null) {
            PhotoPickerBuilder builder =  PhotoPicker.createForShoot(activity,true);
            builder.setAuthority("com.solnolia.bt986.fileprovider");
            builder.setSelectMode(1);

        }
    }
}
