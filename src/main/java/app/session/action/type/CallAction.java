/*
 * Chat-panel action that opens the call screen for the current one-to-one chat's friend, choosing
 * its icon and title by call type.
 */
package app.session.action.type;

import android.content.Intent;

import com.base.chat.feature.session.p2p.P2PSessionActivity;
import com.base.webrtc.webrtc.CallActivity;
import com.chat.app.R;

import app.base.call.ui.model.CallRequest;
import app.session.action.base.P2PBaseAction;

/** Calls the friend of the chat: by voice (calltype 1) or by video (2). */
public class CallAction extends P2PBaseAction {
    public final int calltype;

    public CallAction(int calltype) {
        this.calltype = calltype;
        // Any calltype other than 2 gets the voice icon and title, so both 1 and 0 show the audio
        // entry.
        iconRes = calltype == 2 ? R.drawable.ic_action_call_video : R.drawable.ic_action_call_audio;
        titleRes = calltype == 2 ? R.string.action_call_video : R.string.action_call_audio;
    }

    @Override
    public void perform() {
        P2PSessionActivity chat = getActivity();
        // Nothing starts without a host screen or a peer uid. The uid is then parsed with
        // Long.parseLong, which throws if it is not numeric.
        if (chat == null || chat.getUid() == null) {
            return;
        }
        Intent intent = new Intent(chat, CallActivity.class);
        intent.putExtra("call_req", new CallRequest(Long.parseLong(chat.getUid()), calltype));
        CallActivity.launchActivity(chat, intent);
    }
}
