/*
 * Drives one call screen. start registers on the hub's event bus and gets permissions; ring then
 * either sends the outgoing request or shows accept and reject. Answers go out over the socket,
 * and the screen changes only when the server's matching CallNotification reaches onCallState:
 * ACCEPTED starts the media, an over state stops it and closes the screen.
 */
package app.base.call.ui.mvp;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.chat.app.R;
import com.base.webrtc.webrtc.CallActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.base.call.CallLayouts;
import app.base.call.media.CallMedia;
import app.base.call.ui.CallFragment;
import app.base.call.ui.model.CallNotification;
import app.base.call.ui.model.CallRequest;
import app.base.util.ToastUtils2;
import app.http.config.AppConfig;
import im.socket.AppHub;
import im.socket.packet.ImRequestFactory;

/**
 * Runs one call on the call screen: a call started here asks the server to ring the friend
 * (CallRequest); a call that rings here shows accept and reject. The server tells both sides each
 * state (CallNotification); once accepted the media runs until one side hangs up.
 */
public class CallPresenter {
    /**
     * Request code of the permission dialog; onRequestPermissionsResult ignores any other code.
     */
    private static final int PERMISSIONS = 1;

    private final CallView view;
    private final FragmentActivity activity;
    private CallFragment page;
    private String callId;
    /** The other side's name. */
    private String peer;
    /**
     * Set when the server reports ACCEPTED. It makes hang-up send HUNG_UP instead of CANCELLED and
     * tells destroy that media is running.
     */
    private boolean accepted;

    public CallPresenter(CallView view) {
        this.view = view;
        // The view must be a FragmentActivity, and start also casts it to CallActivity, or these
        // casts throw.
        this.activity = (FragmentActivity) view;
    }

    /** A call notice from the socket: a call that rings for this user opens the call screen. */
    public static void onCallNotification(Context context, CallNotification ntf) {
        // Only a ringing call addressed to the signed-in user opens a screen; the caller's own
        // echo and later states are left to onCallState.
        if (ntf.state == CallNotification.RINGING && ntf.touid == AppConfig.getCurrUserId()) {
            CallActivity.startCall(context, ntf);
        }
    }

    public void start() {
        // Registered before ring sends anything, so the server's replies reach onCallState.
        AppHub.getInstance().getEventBus().register(this);
        CallNotification ntf = view.getCallNotification();
        if (ntf != null) {
            // For an incoming call the id is known now; an outgoing call gets it from the server's
            // RINGING echo.
            callId = ntf.callid;
            peer = ntf.nick;
        }
        // Otherwise ring waits until onRequestPermissionsResult grants every permission.
        if (((CallActivity) activity).hasPermissions()) {
            ring();
        } else {
            ActivityCompat.requestPermissions(activity, permissions(), PERMISSIONS);
        }
    }

    private String[] permissions() {
        CallRequest req = view.getCallRequest();
        // Voice needs only the microphone, while video needs the camera as well; the outgoing
        // request decides when present.
        boolean video = req != null ? req.isVideo() : view.getCallNotification() != null && view.getCallNotification().isVideo();
        return video ? new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA}
                : new String[]{Manifest.permission.RECORD_AUDIO};
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != PERMISSIONS) return;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                ToastUtils2.show(activity.getString(R.string.call_no_permission));
                // Only a call ringing here is rejected so the caller learns of it; an outgoing
                // call just closes.
                if (view.getCallNotification() != null) {
                    answer(CallNotification.REJECTED);
                }
                activity.finish();
                return;
            }
        }
        ring();
    }

    /** The call started here goes out; the one ringing here asks to be taken. */
    private void ring() {
        CallRequest req = view.getCallRequest();
        if (req != null) {
            // peer is still null for an outgoing call; the name is filled in when the server
            // echoes RINGING.
            showPage(req.isVideo() ? CallLayouts.tmd_call_video_req_fragment : CallLayouts.tmd_call_audio_req_fragment,
                    peer, R.string.call_calling);
            if (!AppHub.getInstance().send(ImRequestFactory.create(req))) {
                ToastUtils2.show(activity.getString(R.string.call_failed));
                activity.finish();
            }
            return;
        }
        CallNotification ntf = view.getCallNotification();
        if (ntf == null) {
            activity.finish();
            return;
        }
        showPage(ntf.isVideo() ? CallLayouts.tmd_call_video_ntf_fragment : CallLayouts.tmd_call_audio_ntf_fragment,
                ntf.nick, ntf.isVideo() ? R.string.call_invite_video : R.string.call_invite_audio);
        // Chained after showPage's setup, so the name and state are set before the buttons are
        // wired.
        page.setup(root -> {
            root.findViewById(R.id.call_accept).setOnClickListener(v -> answer(CallNotification.ACCEPTED));
            root.findViewById(R.id.call_reject).setOnClickListener(v -> answer(CallNotification.REJECTED));
        });
    }

    private void showPage(int layout, String nick, int state) {
        if (page != null) {
            // commitNow removes the old page before the new one is bound. State loss is allowed so
            // a change after the activity saved its state does not throw.
            activity.getSupportFragmentManager().beginTransaction().remove(page).commitNowAllowingStateLoss();
        }
        page = CallFragment.of(layout, R.id.call_container);
        view.bindView(page);
        page.setup(root -> {
            ((TextView) root.findViewById(R.id.call_peer_name)).setText(nick);
            ((TextView) root.findViewById(R.id.call_state)).setText(state);
            View hangUp = root.findViewById(R.id.call_hangup);
            // Pages without a hang-up view get no handler. Before ACCEPTED the button cancels;
            // after it, the button hangs up.
            if (hangUp != null) {
                hangUp.setOnClickListener(v -> answer(accepted ? CallNotification.HUNG_UP : CallNotification.CANCELLED));
            }
        });
    }

    private void answer(int state) {
        // A sent answer leaves the screen open; it closes or changes only when the server's state
        // for this call reaches onCallState.
        if (callId == null || !AppHub.getInstance().send(ImRequestFactory.create(CallNotification.answer(callId, state)))) {
            // Not yet known to the server or no socket: nothing to end there.
            activity.finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallState(CallNotification ntf) {
        CallRequest req = view.getCallRequest();
        // The caller's own request echoed as RINGING, from this user to the requested friend,
        // carries the new call id. It is taken only while callId is still null.
        if (callId == null && req != null && ntf.state == CallNotification.RINGING
                && ntf.fromuid == AppConfig.getCurrUserId() && ntf.touid == req.touid) {
            callId = ntf.callid;
            peer = ntf.nick;
            page.setup(root -> ((TextView) root.findViewById(R.id.call_peer_name)).setText(ntf.nick));
            return;
        }
        if (callId == null || !callId.equals(ntf.callid)) return;
        if (ntf.state == CallNotification.ACCEPTED) {
            accepted = true;
            // Video comes from the request on the calling side and from the notice on the called
            // side.
            boolean video = req != null ? req.isVideo() : ntf.isVideo();
            showPage(video ? CallLayouts.tmd_call_video_req_fragment : CallLayouts.tmd_call_audio_req_fragment, peer, R.string.call_connected);
            CallMedia.start(video);
        } else if (ntf.isOver()) {
            CallMedia.stop();
            // Only the caller is told of a rejection; the side that rejected needs no notice.
            if (ntf.state == CallNotification.REJECTED && req != null) {
                ToastUtils2.show(activity.getString(R.string.call_rejected));
            }
            activity.finish();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void destroy() {
        AppHub.getInstance().getEventBus().unregister(this);
        // Media starts only on ACCEPTED, so it is stopped only in that case.
        if (accepted) {
            CallMedia.stop();
        }
    }
}
