/*
 * Lets the user pick a file and sends it either into the current chat fragment or, on the
 * group-send screen, to the checked recipients. perform records whether the fragment is a group
 * chat and opens the picker; onActivityResult, for request code 2020 only, resolves the file path
 * and chooses the send route, fragment first.
 */
package app.session.action.type;

import android.content.Intent;
import android.text.TextUtils;

import com.chat.app.R;
import com.base.chat.feature.home.groupsend.session.GroupSendSessionActivity;
import com.oblaria.httpclient.model.request.GroupSendReq;

import app.chat.group.session.GroupChatFragment;
import app.files.FileSendUtils;
import app.session.action.base.SessionAction;

public class FileAction extends SessionAction {

    /**
     * Set by perform from the fragment type and read on the result; it defaults to true and stays
     * so when only an activity is attached.
     */
    public boolean groupSession=true;
    public FileAction() {
        super(R.drawable.ic_file_session, R.string.file);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2020) {
            String filePath = FileSendUtils.getFilePath(requestCode, resultCode, data);
            // A null path from FileSendUtils ends handling here without sending.
            if (filePath == null) {
                return;
            }
            if (session != null) {
                getSender().uploadFile(session.getChatLinkId(),filePath,session.getReplyMessage(),groupSession);
            }else if ((activity instanceof GroupSendSessionActivity)){
                // Group send goes ahead only when the screen has a non-empty chat link id; the
                // group flag then comes from the screen, not from groupSession.
                if(!TextUtils.isEmpty(((GroupSendSessionActivity) activity).getChatLinkId())){
                    String linkId= ((GroupSendSessionActivity) activity).getChatLinkId();
                    String connLinkId=((GroupSendSessionActivity) activity).getCheckedIds();
                    Boolean isGroup=((GroupSendSessionActivity) activity).isGroup();
                    getSender().sendGroupFileMessage(linkId, connLinkId, GroupSendReq.CONTENT_TYPE_FILE, null,filePath,isGroup);
                }

            }
        }
    }

    @Override
    public void perform() {
        if (session != null) {
            groupSession=session instanceof GroupChatFragment;
            FileSendUtils.openFilePicker(session);
        } else if (activity != null) {
            FileSendUtils.openFilePicker(activity);
        }
    }
}
