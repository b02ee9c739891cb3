package app.base.call.ui.model;

import java.io.Serializable;

/**
 * A call one starts: to whom and how (calltype 1 voice, 2 video). Sent over the socket to ask the
 * server to ring the friend.
 */
public class CallRequest implements Serializable {
    public long touid;
    public int calltype;

    public CallRequest(long touid, int calltype) {
        this.touid = touid;
        this.calltype = calltype;
    }

    public boolean isVideo() {
        // Any calltype other than 2 is voice, which needs only the microphone.
        return calltype == 2;
    }
}
